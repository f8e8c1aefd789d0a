/*
 * Shows one stored song in a WebView. onCreate reads the song path and theme from the launching
 * Intent, colors the window, then calls onTransposeChordsIn(0). That method reads the file under
 * the app's files directory, Base64-decodes it and wraps the text in a pre block. When the file
 * can't be read, it shows a waiting message, clears the SONGS_EXTRACTED preference and starts
 * SongsUnzip, passing this activity as the SongLoader so loadSong can reload the song through the
 * same path.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.ui.SongsUnzip;
import com.google.android.gms.common.util.Base64Utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class DataViewActivity extends AppCompatActivity implements SongLoader{

    /**
     * Path relative to getFilesDir(), such as "chordsdocs/<name>"; it is null when the Intent has
     * no EXTRA_SONG_STRING, and then no song is loaded.
     */
    private String songName;
    private WebView webview;
    /**
     * Also selects white text in the pre block so the song stays readable on the dark gray
     * background.
     */
    private boolean isDarkMode = false;
    /**
     * Guards against starting a second SongsUnzip from the same activity instance.
     */
    private boolean isTaskRunning = false;

    public DataViewActivity(){
        this.songName = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songs_activity_data_view);
        Intent intent = getIntent();
        songName = intent.getStringExtra("EXTRA_SONG_STRING");
        isDarkMode = intent.getBooleanExtra("EXTRA_THEME", false);
        webview = findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        // Change Theme RGB
        if(isDarkMode){
            updateBackground(Color.DKGRAY);
        }else{
            updateBackground(Color.WHITE);
        }

        onTransposeChordsIn(0);

        Toast.makeText(this, "Your Screen Will Prevent Sleep On This Screen", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Toast.makeText(this, "Your Screen Sleep timeout is back to normal", Toast.LENGTH_LONG).show();
    }

    public void onTransposeChordsIn(int semitoneShift){
        if(songName!=null){
            try{
                // For songName "chordsdocs/Hello" this resolves to "<filesDir>/chordsdocs/Hello";
                // a missing file throws FileNotFoundException, an IOException, which sends control
                // to the reload branch.
                String filePath = getFilesDir().getAbsolutePath() + "/" + songName;
                FileInputStream fis = new FileInputStream(filePath);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line = "";
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    // readLine drops the line breaks, so the lines join into one continuous Base64
                    // string before decoding.
                    sb.append(line);
                }
                reader.close();
                // Song files are stored Base64 encoded
                byte[] data = Base64Utils.decode(sb.toString());
                // Decoded with the platform default charset.
                String text = new String(data);
                if(isDarkMode){
                    // The decoded text goes in as raw HTML inside pre, which keeps its line breaks
                    // and spacing.
                    loadWebViewText("<pre style=\"color:white;\">"+text+"</pre>");
                }else{
                    loadWebViewText("<pre>"+text+"</pre>");
                }
            } catch (IOException e) {
                loadWebViewText("<pre>Loading Songs\n" +
                        "Please wait until app loads the songs data...\n" +
                        "Your song will appear when loading completed,\n" +
                        "If not, please restart the app</pre>");
                // Set once and kept: a song that is still missing after the re-load shows the
                // message above instead of starting the extraction again.
                if (!isTaskRunning) {
                    isTaskRunning = true;
                    // getPreferences stores into a preference file private to this activity, so
                    // the flag is written there.
                    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("SONGS_EXTRACTED", false);
                    editor.apply();
                    new SongsUnzip(
                            this,
                            this,
                            editor,
                            "We are re-loading...",
                            "Your app data is missing, We are reloading your app data\n").execute();
                }
            }
        }
    }

    private void loadWebViewText(String text){
        webview.getSettings().setJavaScriptEnabled(true);
        // A null base URL is passed and the HTML string is given inline as UTF-8.
        webview.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    void updateBackground(int color){
        // Both the window and the WebView get the color, so none of the default background shows
        // around or behind the page.
        this.getWindow().getDecorView().setBackgroundColor(color);
        webview.setBackgroundColor(color);
    }

    @Override
    public void loadSong() {
        // Reloads with no shift, the same call onCreate makes.
        onTransposeChordsIn(0);
    }
}
