/*
 * Builds the artist-list screen: it reads every artist name from ArtistDataHolder into a list,
 * shows that list through a ListFolderAdapter and loads three banner ads. onActivityCreated runs
 * after the view exists and attaches an observer on BrowseFolderViewModel's folder list, bound to
 * the view lifecycle. Tapping a row hands control to the adapter, which opens the song-list
 * screen.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseWindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistDataHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrowseFolderFragment extends Fragment {

    private BrowseFolderViewModel mViewModel;
    private ListFolderAdapter listAdapter;
    private RecyclerView recyclerView;
    private AdView mAdView4;
    private AdView mAdView5;
    private AdView mAdView6;

    public static BrowseFolderFragment newInstance() {
        return new BrowseFolderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.songs_browse_folder_fragment, container, false);

        recyclerView = root.findViewById(R.id.folder_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<String> folderNameList = new ArrayList<>();
        // Unlike on the song screen, this lookup has no try block, so an exception from getArtists
        // propagates out of onCreateView.
        Collections.addAll(folderNameList, ArtistDataHolder.getArtistManager().getArtists());
        // The adapter keeps folderNameList itself, and its update appends to this same list.
        listAdapter = new ListFolderAdapter(getContext(), folderNameList);
        recyclerView.setAdapter(listAdapter);

        // The completion callback is empty, so the ad loads below start without waiting for
        // initialization.
        MobileAds.initialize(root.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The three ids must exist in songs_browse_folder_fragment; otherwise findViewById returns
        // null and loadAd throws.
        mAdView4 = root.findViewById(R.id.adView4);
        mAdView5 = root.findViewById(R.id.adView5);
        mAdView6 = root.findViewById(R.id.adView6);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdRequest adRequest3 = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView4.loadAd(adRequest );
        mAdView5.loadAd(adRequest2);
        mAdView6.loadAd(adRequest3);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance survives view recreation while the
        // fragment lives.
        mViewModel = ViewModelProviders.of(this).get(BrowseFolderViewModel.class);
        mViewModel.getFolderList().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> stringList) {
            }
        });
    }

}
