/*
 * Hosts the song-list screen by inflating songs_activity_browse_files and placing a
 * SelectFileFragment into the browseFilesContainer view.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseFilesWindow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevik.champika.sinhalaguitarchords.R;

public class BrowseFilesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songs_activity_browse_files);
        // The fragment is added only on a first start, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy; commitNow applies it
        // before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.browseFilesContainer, SelectFileFragment.newInstance())
                    .commitNow();
        }
    }

}
