package com.caltevik.champika.sinhalaguitarchords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewRootImpl;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistDataHolder;
import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

/**
 * The app's start command (README): Robolectric, the host, starts the app through the manifest's
 * launcher intent as Android does, lets the first-start extraction finish, and this prints what
 * the main screen shows. Surefire's default names leave it out; mvn -B test -Dtest=LaunchApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Static so that finishTasks can reach the queue; start must run first, or finishTasks throws
     * a NullPointerException.
     */
    private static PausedExecutorService tasks;

    /** Starts the launcher activity and runs the song extraction it starts to its end. */
    public static Activity start() throws Exception {
        tasks = new PausedExecutorService();
        // Must come before the activity is built, so the extraction that onCreate starts waits in
        // this queue instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the test follows any change of launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup();
        // During setup the extraction was only queued; running it here builds the song lists
        // before anything is inspected.
        finishTasks();
        // the window manager's part: the activity's window is shown and, the extraction's dialog
        // closed, has the focus again
        controller.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        controller.windowFocusChanged(true);
        return controller.get();
    }

    /** Runs the background tasks that the app started (song extraction) to their end. */
    public static void finishTasks() {
        tasks.runAll();
        // runAll runs only the background parts; idling the main looper then runs what they
        // posted, such as the end of the extraction.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app asked for last, as Android does; it must be of that class. */
    public static <T extends Activity> T follow(Class<T> activityClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity also consumes the intent, so each start can be followed only
        // once.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** Types into the search box and answers the list of suggestions that it then shows. */
    public static ListView type(AutoCompleteTextView box, String text) throws InterruptedException {
        box.requestFocus();
        box.setText(text);
        // the box filters on a background thread and shows its suggestions on the main one
        for (int i = 0; i < 500 && !box.isPopupShowing(); i++) {
            // At most 500 rounds of 10 ms, about 5 seconds, before the popup is read anyway.
            Thread.sleep(10);
            idle();
        }
        ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // the window manager's part: the suggestions' window is shown and drawn
        ((ViewRootImpl) suggestions.getRootView().getParent()).dispatchAppVisibility(true);
        // 100 ms of main-looper time lets the list lay out its rows, so getChildCount counts them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return suggestions;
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
        ListView suggestions = type(box, "S");
        System.out.println("Search box, typed \"S\", suggests:");
        for (int i = 0; i < suggestions.getCount(); i++) {
            System.out.println("  " + suggestions.getItemAtPosition(i));
        }
    }
}
