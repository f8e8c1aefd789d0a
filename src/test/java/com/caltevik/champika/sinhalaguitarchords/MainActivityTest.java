/*
 * Checks both start paths of MainActivity under Robolectric. The first start is driven by
 * LaunchApp through the extraction; the later start finds the stored flag already set. Both expect
 * the same three artists in ascending order.
 */
package com.caltevik.champika.sinhalaguitarchords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] ARTISTS = {"Ajith Fernando", "Kumari Silva", "Nimal Perera"};

    @Test
    public void firstStartExtractsTheSongsAndBuildsTheLists() throws Exception {
        Activity activity = LaunchApp.start();

        // The welcome dialog shows that extraction ran; the five files, the stored flag and the
        // song path show what it left behind.
        assertEquals("Welcome!", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertEquals(5, new File(activity.getFilesDir(), "chordsdocs").list().length);
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("SONGS_EXTRACTED", false));
        assertArrayEquals(ARTISTS, ArtistDataHolder.getArtistManager().getArtists());
        assertEquals("chordsdocs/Ganga Dige - Nimal Perera",
                ArtistDataHolder.getArtistManager().getSongPath("Nimal Perera", "Ganga Dige"));
        AutoCompleteTextView box = activity.findViewById(R.id.autoTextView);
        // The search box's adapter holds one entry for each extracted song.
        assertEquals(5, box.getAdapter().getCount());
    }

    @Test
    public void laterStartBuildsTheListsWithoutExtracting() throws Exception {
        LaunchApp.start();
        // Clearing the holder and the dialog record makes the second activity's results its own.
        // No dialog means no extraction, and refilled artists mean loadSong ran.
        ArtistDataHolder.setArtistManager(null);
        ShadowDialog.reset();

        Robolectric.buildActivity(MainActivity.class).setup();

        assertNull(ShadowDialog.getLatestDialog());
        assertArrayEquals(ARTISTS, ArtistDataHolder.getArtistManager().getArtists());
    }
}
