/*
 * Builds the song-list screen for the artist stored earlier in ArtistDataHolder, then loads three
 * banner ads. onCreateView fills a list with that artist's song names, hands it to a
 * FileListAdapter and starts the ad requests. onActivityCreated runs afterwards and subscribes to
 * SelectFileViewModel, so that names posted there are appended to the same adapter. listAdapter
 * must therefore be set before the observer first fires.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseFilesWindow;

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

public class SelectFileFragment extends Fragment {

    /**
     * Obtained with ViewModelProviders.of(this), so the same instance is returned for as long as
     * this fragment lives, across view recreation.
     */
    private SelectFileViewModel mViewModel;
    private FileListAdapter listAdapter;
    private RecyclerView recyclerView;
    private AdView mAdView7;
    private AdView mAdView8;
    private AdView mAdView9;

    public static SelectFileFragment newInstance() {
        return new SelectFileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.songs_select_file_fragment, container, false);

        recyclerView = root.findViewById(R.id.file_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<String> fileNameList = new ArrayList<>();
        String artistName = "";
        // The array is produced before anything is added or assigned, so if any step of the lookup
        // throws, fileNameList stays empty and artistName stays "" and the screen shows no rows
        // instead of failing.
        try {
            Collections.addAll(fileNameList, ArtistDataHolder.getArtistManager().getArtist(
                    ArtistDataHolder.getCurrentArtistName()).getSongNameList());
            artistName = ArtistDataHolder.getCurrentArtistName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter holds this list itself; names later posted by the view model are appended
        // to it.
        listAdapter = new FileListAdapter(getContext(), fileNameList, artistName);
        recyclerView.setAdapter(listAdapter);


        // The completion callback is empty, so the ad loads below do not wait for initialization
        // to finish.
        MobileAds.initialize(root.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The three ids must exist in songs_select_file_fragment; otherwise findViewById returns
        // null and loadAd throws.
        mAdView7 = root.findViewById(R.id.adView7);
        mAdView8 = root.findViewById(R.id.adView8);
        mAdView9 = root.findViewById(R.id.adView9);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdRequest adRequest3 = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView7.loadAd(adRequest );
        mAdView8.loadAd(adRequest2);
        mAdView9.loadAd(adRequest3);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(SelectFileViewModel.class);
        mViewModel.getFileList().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            // Counts how many names from the view model's list have already been handed to the
            // adapter; it lives as long as this observer, which is bound to the view lifecycle.
            private int shownCount = 0;

            @Override
            public void onChanged(List<String> fileList) {
                // Each emission carries the whole accumulated list and update appends, so only the
                // names this view has not been given yet are passed on.
                listAdapter.update(fileList.subList(shownCount, fileList.size()));
                shownCount = fileList.size();
            }
        });
    }

}
