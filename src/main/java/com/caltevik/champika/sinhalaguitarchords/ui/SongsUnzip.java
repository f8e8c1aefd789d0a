/*
 * Runs the archive extraction on a background thread while a progress dialog is shown, then
 * notifies whoever started it. The first constructor is for first-time setup: afterwards it
 * reloads songs through a SongLoader and records in SharedPreferences that songs were extracted.
 * The second constructor only tells a list of SGCEvent listeners to load instant search. The
 * dialog's context supplies both the assets and the target directory.
 */
package com.caltevik.champika.sinhalaguitarchords.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistManager;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.SGCEvent;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow.SongLoader;

import java.util.ArrayList;
import java.util.List;

public class SongsUnzip extends AsyncTask {

    private ProgressDialog dialog;
    private SongLoader songLoader=null;
    /**
     * These texts keep their defaults when the events constructor is used, since it doesn't set
     * them.
     */
    private String title="Welcome!";
    private String description="Your app is getting ready to use...\n\n";

    /**
     * Null unless the first constructor supplies one. When it is set, onPostExecute stores
     * SONGS_EXTRACTED as true.
     */
    SharedPreferences.Editor editor=null;
    /**
     * Starts empty, so the listener loop in onPostExecute does nothing when the first constructor
     * is used.
     */
    private List<SGCEvent> events=new ArrayList<>();

    public SongsUnzip(Activity activity, SongLoader songLoader, SharedPreferences.Editor editor, String title, String description){
        dialog=new ProgressDialog(activity);
        this.songLoader=songLoader;
        this.editor=editor;
        this.title=title;
        this.description=description;
    }

    public SongsUnzip(Activity activity, List<SGCEvent> events){
        dialog=new ProgressDialog(activity);
        this.events=events;
    }

    @Override
    protected void onPreExecute() {
        dialog.setTitle(title);
        dialog.setMessage(description+"please wait...\n\nYour app is preparing song lists,\nThis may take time depending on your mobile device");
        dialog.show();
    }

    @Override
    protected Void doInBackground(Object[] objects) {
        // Extraction goes into the app's private files directory, so the songs land in
        // files/chordsdocs.
        String destination = dialog.getContext().getFilesDir().getAbsolutePath();
        String zipFile = ArtistManager.FOLDER_PATH+".7z";
        Decompress.unzip(dialog.getContext(), zipFile, destination);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if(songLoader!=null){
            songLoader.loadSong();
        }
        if (editor!=null){
            editor.putBoolean("SONGS_EXTRACTED",true);
            // apply saves the flag asynchronously and does not report failure.
            editor.apply();
        }
        for (SGCEvent temp : events){
            temp.loadInstantSearch();
        }
    }
}
