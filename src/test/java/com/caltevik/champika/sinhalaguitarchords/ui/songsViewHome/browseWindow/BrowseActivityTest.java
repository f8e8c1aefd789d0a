/*
 * Drives the browse flow as a user would: tap browse, check the artist cards, tap an artist, check
 * its song cards, tap a song and check the viewer's page. Robolectric records started intents
 * without starting them, so after each click LaunchApp.follow starts the activity the click asked
 * for. The last test posts names through the song list's view model and counts the rows that
 * result.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevik.champika.sinhalaguitarchords.LaunchApp;
import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseFilesWindow.BrowseFilesActivity;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseFilesWindow.SelectFileViewModel;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow.DataViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {

    /**
     * Reads the shown text of one TextView in a card; the id picks which field of the card.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheArtistsInNameOrder() throws Exception {
        LaunchApp.start().findViewById(R.id.browseButton).performClick();
        BrowseActivity browse = LaunchApp.follow(BrowseActivity.class);

        RecyclerView recycler = browse.findViewById(R.id.folder_list_recycler);
        // getChildCount counts only laid-out cards, so all three artists must fit on the screen.
        assertEquals(3, recycler.getChildCount());
        View second = recycler.getChildAt(1);
        assertEquals("Kumari Silva", text(second, R.id.folderButton));
        assertEquals("2 Songs", text(second, R.id.textView3));
        // The first-letter field is shown with a leading space.
        assertEquals(" K", text(second, R.id.artist_first_letter_txt));
        assertEquals("Nimal Perera", text(recycler.getChildAt(2), R.id.folderButton));
    }

    @Test
    public void tappingAnArtistListsItsSongsAndTappingASongOpensIt() throws Exception {
        LaunchApp.start().findViewById(R.id.browseButton).performClick();
        RecyclerView artists = LaunchApp.follow(BrowseActivity.class).findViewById(R.id.folder_list_recycler);
        // Clicking the first-letter text on Kumari Silva's card opens her song list.
        artists.getChildAt(1).findViewById(R.id.artist_first_letter_txt).performClick();
        RecyclerView songs = LaunchApp.follow(BrowseFilesActivity.class).findViewById(R.id.file_list_recycler);

        // Her two songs, in name order, each card showing the song and the artist.
        assertEquals(2, songs.getChildCount());
        assertEquals("Mal Pipila", text(songs.getChildAt(0), R.id.filesButton));
        View wasse = songs.getChildAt(1);
        assertEquals("Wasse", text(wasse, R.id.filesButton));
        assertEquals("Kumari Silva", text(wasse, R.id.filesButton1));
        // The image on the Wasse card opens the viewer, whose page must hold a line of that song's
        // text.
        wasse.findViewById(R.id.imageView2).performClick();

        WebView webView = LaunchApp.follow(DataViewActivity.class).findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Rain upon the roof again"));
    }

    @Test
    public void eachSongNamePostedByTheViewModelIsAddedOnce() throws Exception {
        LaunchApp.start().findViewById(R.id.browseButton).performClick();
        RecyclerView artists = LaunchApp.follow(BrowseActivity.class).findViewById(R.id.folder_list_recycler);
        artists.getChildAt(1).findViewById(R.id.artist_first_letter_txt).performClick();
        BrowseFilesActivity files = LaunchApp.follow(BrowseFilesActivity.class);
        // Uses the song-list fragment as owner, so the provider returns the same view model that
        // the fragment observes.
        SelectFileViewModel model = ViewModelProviders.of(
                files.getSupportFragmentManager().getFragments().get(0)).get(SelectFileViewModel.class);

        // Idling the main looper after each post delivers one value before the next is set.
        model.setNewFile("Sulanga");
        LaunchApp.idle();
        model.setNewFile("Hima Kandu");
        LaunchApp.idle();

        RecyclerView songs = files.findViewById(R.id.file_list_recycler);
        // 2 listed songs + 2 posted names = 4, so each posted name adds exactly one row.
        assertEquals(4, songs.getAdapter().getItemCount());
    }
}
