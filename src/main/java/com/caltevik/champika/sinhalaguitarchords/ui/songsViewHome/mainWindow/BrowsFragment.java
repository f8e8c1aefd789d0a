/*
 * Inflates the browse panel's layout and, on a tap of its browse button, starts BrowseActivity
 * from the button's context. It holds no state and takes no arguments.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseWindow.BrowseActivity;

/**
 * The browse panel of the main screen; its button opens the artist list.
 */
public class BrowsFragment extends Fragment {

    public static BrowsFragment newInstance() {
        return new BrowsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.songs_fragment_brows, container, false);
        root.findViewById(R.id.browseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(view.getContext(), BrowseActivity.class));
            }
        });
        return root;
    }
}
