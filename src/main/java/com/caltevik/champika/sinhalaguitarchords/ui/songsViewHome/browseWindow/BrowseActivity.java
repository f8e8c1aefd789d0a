/*
 * Hosts the artist-list screen by inflating songs_activity_browse and placing a
 * BrowseFolderFragment into browseFoldersContainer.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseWindow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevik.champika.sinhalaguitarchords.R;

public class BrowseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songs_activity_browse);
        // The fragment is added only on a first start, because after recreation the fragment
        // manager restores it and adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.browseFoldersContainer, BrowseFolderFragment.newInstance())
                    .commitNow();
        }
    }

}
