/*
 * Offers autocomplete over the names of files in the app's chordsdocs directory and opens
 * DataViewActivity for the name the user picks. onCreateView inflates the layout, fills the
 * suggestions and registers the fragment with SGCEventManager. loadInstantSearch rebuilds the
 * list, and onDestroy unregisters the fragment.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.SGCEvent;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.SGCEventManager;

import java.io.File;

public class InstantSearchFragment extends Fragment implements SGCEvent {

    public static InstantSearchFragment newInstance() {
        return new InstantSearchFragment();
    }

    /**
     * Set on each pick to a path relative to the files directory, the form DataViewActivity
     * expects in EXTRA_SONG_STRING.
     */
    private String songName;
    private AppCompatAutoCompleteTextView autoTextView;
    private View root;

    public InstantSearchFragment(){
        this.songName="";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.songs_fragment_instant_search, container, false);
        this.autoTextView = root.findViewById(R.id.autoTextView);
        // Kept so that loadSearchList and the click listener can reach a Context after
        // onCreateView returns.
        this.root = root;
        loadSearchList();

        // Register Events
        SGCEventManager.addEvent(this);
        return root;
    }

    @Override
    public void onDestroy() {
        SGCEventManager.removeEvent(this);
        super.onDestroy();
    }

    // Fill the search suggestions with the stored song files
    public void loadSearchList(){
        File directory = new File(root.getContext().getFilesDir().getAbsoluteFile(), "chordsdocs");
        // list() gives bare file names; it returns null when the directory does not exist yet, and
        // the adapter then stays null so no suggestions appear.
        String[] songs  = directory.list();
        ArrayAdapter<String> itemsAdapter = null;
        if(songs != null){
            itemsAdapter = new ArrayAdapter<String> (root.getContext(), android.R.layout.select_dialog_item, songs);
        }
        autoTextView.setThreshold(1);//will start working from first character
        autoTextView.setAdapter(itemsAdapter);//setting the adapter data into the AutoCompleteTextView
        autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a picked "Hello" this yields "chordsdocs/Hello", which DataViewActivity
                // appends to its files directory path.
                songName = "chordsdocs/" + parent.getItemAtPosition(position);

                //now start the next Activity here
                Intent intent = new Intent(root.getContext(), DataViewActivity.class);
                intent.putExtra("EXTRA_SONG_STRING", songName);
                // The song always opens in the light theme from here.
                intent.putExtra("EXTRA_THEME", false);
                startActivity(intent);
                // Clearing Text View
                autoTextView.setText("");
            }
        });

        super.onResume();
    }

    @Override
    public void loadInstantSearch() {
        // Re-reads the directory, so files added since the view was created show up, and sets the
        // click listener again.
        loadSearchList();
    }
}
