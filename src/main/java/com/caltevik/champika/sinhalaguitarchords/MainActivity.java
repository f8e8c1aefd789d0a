/*
 * Starts the app: puts the song-view fragment in the main container, then reads a boolean
 * preference flag to choose between building the artist lists at once and first running the song
 * extraction. The extraction gets this activity as its context and as its SongLoader, plus the
 * preferences' editor. loadSong fills an ArtistManager from the extracted file names, hands it to
 * ArtistDataHolder, and then asks each registered SGCEvent to load its instant search.
 */
package com.caltevik.champika.sinhalaguitarchords;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistDataHolder;
import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistManager;
import com.caltevik.champika.sinhalaguitarchords.ui.SongsUnzip;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.SGCEvent;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.SGCEventManager;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.SongViewFragment;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow.SongLoader;

import java.io.File;

/**
 * The launcher: shows the main screen, extracts the songs on the first start, and builds the
 * song lists from the extracted file names.
 */
public class MainActivity extends AppCompatActivity implements SongLoader {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after a configuration change the fragment manager restores the
        // fragment itself, and replacing it again would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainer, SongViewFragment.newInstance())
                    .commitNow();
        }
        // getPreferences is private to this activity, so the flag is kept per activity class.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        if (preferences.getBoolean("SONGS_EXTRACTED", false)) {
            loadSong();
        } else {
            // The two strings are the dialog's title and message; the tests check the title
            // "Welcome!".
            new SongsUnzip(this, this, preferences.edit(), "Welcome!",
                    "Your app is getting ready to use...\n\n").execute();
        }
    }

    /**
     * Files are named "song name - artist name"; the name is split at the last " - ".
     */
    @Override
    public void loadSong() {
        ArtistManager artistManager = new ArtistManager();
        // list() returns null when the folder is missing or unreadable, which leaves the lists
        // empty.
        String[] fileNames = new File(getFilesDir(), ArtistManager.FOLDER_PATH).list();
        if (fileNames != null) {
            for (String fileName : fileNames) {
                // Example: for "Ganga Dige - Nimal Perera" split is 10, so the artist runs from
                // index 13 ("Nimal Perera") and the song is "Ganga Dige". Using the last " - "
                // keeps a dash inside a song name whole. A name without " - " gives -1, and
                // substring(0, -1) throws.
                int split = fileName.lastIndexOf(" - ");
                artistManager.addSong(fileName.substring(split + 3), fileName.substring(0, split),
                        ArtistManager.FOLDER_PATH + "/" + fileName);
            }
        }
        // The manager is set only after the loop, so the holder never gets a half-filled one.
        ArtistDataHolder.setArtistManager(artistManager);
        // Runs after the holder is set, so each event's search can read the new lists.
        for (SGCEvent event : SGCEventManager.getEventList()) {
            event.loadInstantSearch();
        }
    }
}
