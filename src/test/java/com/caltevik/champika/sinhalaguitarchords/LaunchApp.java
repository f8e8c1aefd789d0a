package com.caltevik.champika.sinhalaguitarchords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistDataHolder;
import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * The app's start command (README): Robolectric, the host, starts the app through the manifest's
 * launcher intent as Android does, lets the first-start extraction finish, and this prints what
 * the main screen shows. Surefire's default names leave it out; mvn -B test -Dtest=LaunchApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** Starts the launcher activity and runs the song extraction it starts to its end. */
    public static Activity start() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        executor.runAll();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the search box and waits (5 s at most) for its suggestions to show. */
    public static void type(AutoCompleteTextView box, String text) throws InterruptedException {
        box.requestFocus();
        box.setText(text);
        // the box filters on a background thread and shows its suggestions on the main one
        for (int i = 0; i < 500 && !box.isPopupShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void launch() throws Exception {
        Activity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("Dialog shown: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage());
        System.out.println("Song files extracted: "
                + new File(activity.getFilesDir(), ArtistManager.FOLDER_PATH).list().length);
        ArtistManager artistManager = ArtistDataHolder.getArtistManager();
        for (String artist : artistManager.getArtists()) {
            System.out.println("Artist: " + artist + ": " + String.join(", ", artistManager.getSongs(artist)));
        }
        AutoCompleteTextView box = activity.findViewById(R.id.autoTextView);
        type(box, "S");
        ListAdapter suggestions = box.getAdapter();
        System.out.println("Search box, typed \"S\", suggests:");
        for (int i = 0; i < suggestions.getCount(); i++) {
            System.out.println("  " + suggestions.getItem(i));
        }
    }
}
