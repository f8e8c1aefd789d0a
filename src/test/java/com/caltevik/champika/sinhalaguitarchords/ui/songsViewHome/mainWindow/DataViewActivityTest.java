/*
 * Opens DataViewActivity directly with the two extras it reads, a song path and a dark-theme flag,
 * and checks the HTML it loads into its WebView. Each test first runs LaunchApp.start so that the
 * song files exist on disk. The tests cover the light and dark pages and the screen-on setting.
 * They also cover a missing file, which leads to a re-extraction with its own dialog, then to the
 * song, or to the loading message if the archive lacks the song too.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;

import com.caltevik.champika.sinhalaguitarchords.LaunchApp;
import com.caltevik.champika.sinhalaguitarchords.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataViewActivityTest {

    private static final String SONG = "chordsdocs/Wasse - Kumari Silva";

    /**
     * setup runs the activity through create, start and resume, so the page is already loaded when
     * this returns.
     */
    private static WebView open(String song, boolean dark) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataViewActivity.class);
        intent.putExtra("EXTRA_SONG_STRING", song);
        intent.putExtra("EXTRA_THEME", dark);
        return Robolectric.buildActivity(DataViewActivity.class, intent).setup().get().findViewById(R.id.webView);
    }

    /**
     * The data of the last loadDataWithBaseURL call, which is the page the viewer shows.
     */
    private static String shown(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheDecodedSongAndKeepsTheScreenOn() throws Exception {
        LaunchApp.start();

        WebView webView = open(SONG, false);

        // The page is preformatted text that starts with the file name, followed by the decoded
        // song lines.
        assertTrue(shown(webView).startsWith("<pre>Wasse - Kumari Silva\n"));
        assertTrue(shown(webView).contains("වැස්ස වහිනවා හෙමින්"));
        assertEquals(Color.WHITE, shadowOf(webView).getBackgroundColor());
        assertTrue(webView.getKeepScreenOn());
        assertEquals("Your Screen Will Prevent Sleep On This Screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reloadsAMissingSongFileAndThenShowsIt() throws Exception {
        LaunchApp.start();
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), SONG);
        // Deleting one extracted file sends the viewer into its re-load branch.
        assertTrue(song.delete());

        WebView webView = open(SONG, false);
        // Until the re-extraction runs, the page shows the loading message under the "We are
        // re-loading..." dialog.
        assertTrue(shown(webView).startsWith("<pre>Loading Songs"));
        assertEquals("We are re-loading...", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        // Runs the re-extraction. Afterwards the file is back and the same WebView shows the song.
        LaunchApp.finishTasks();

        assertTrue(song.exists());
        assertTrue(shown(webView).contains("Rain upon the roof again"));
    }

    @Test
    public void viewerBranches() throws Exception {
        LaunchApp.start();

        // dark theme: white text on dark grey
        WebView dark = open(SONG, true);
        assertTrue(shown(dark).startsWith("<pre style=\"color:white;\">Wasse"));
        assertEquals(Color.DKGRAY, shadowOf(dark).getBackgroundColor());

        // a song that the archive does not hold either: one re-load, then the message stays
        WebView missing = open("chordsdocs/No Such Song - Nobody", false);
        LaunchApp.finishTasks();
        assertTrue(shown(missing).startsWith("<pre>Loading Songs"));
        // The re-load dialog is closed by now, yet the page still holds the loading message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
