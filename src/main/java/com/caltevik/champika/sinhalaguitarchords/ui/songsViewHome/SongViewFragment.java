/*
 * Hosts the song screen: it inflates a layout with two containers and fills them with an
 * instant-search fragment and a browse fragment. The child fragments are added only on first
 * creation. After a state restore, the child fragment manager brings back the existing ones
 * instead.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow.BrowsFragment;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow.InstantSearchFragment;

public class SongViewFragment extends Fragment {

    public static final int PERMISSION_EXTERNAL_STORAGE=1;


    /**
     * Attaches an empty arguments bundle, so the fragment carries no parameters.
     */
    public static SongViewFragment newInstance() {
        SongViewFragment fragment = new SongViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. Adding the children again after a restore would replace
        // the restored fragments with new ones and lose their state.
        if (savedInstanceState == null) {
            // commitNow applies both replacements immediately instead of queueing them for later.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.instantSearchContainer, InstantSearchFragment.newInstance())
                    .replace(R.id.browsSongContainer, BrowsFragment.newInstance())
                    .commitNow();
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.songs_fragment_main_view, container, false);
    }

}
