package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the app's tests: the stand-in server runs, and helpers wait for the app's own work. */
@RunWith(RobolectricTestRunner.class)
// Conscrypt, once installed, takes the JVM's TLS and fails in the stand-in's HTTPS server.
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestCase {

    @BeforeClass
    public static void startStubServer() throws Exception {
        // One server for the whole run, whichever sandbox's class loader gets here first.
        synchronized (System.class) {
            // System is loaded by the bootstrap loader, so its lock and properties are shared by
            // every Robolectric sandbox. A static field here would not be shared.
            if (System.getProperty("stub.server.running") == null) {
                StubServer.start();
                System.setProperty("stub.server.running", "yes");
            }
        }
    }

    /** Runs the main looper until the condition holds (background tasks finish on real threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up after 20 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The looper is idled before each check, so the condition sees everything posted so
            // far.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A short sleep lets the background threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start another one, checks which, and starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The start may come from a background task, so it is waited for.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent without a component cannot be matched to a class or built here.
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built through setup(), so it is created, started and resumed before it
        // is returned.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The text of the view with this id in a list's row. */
    protected static String text(ListView list, int row, int id) {
        // Builds the row anew with a null convertView, so it works whether or not the ListView has
        // laid that row out.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Whether the view is laid out within the screen with a size, as the user sees it. */
    protected static boolean shown(View view) {
        // Widths stay 0 until layout has run, so wait for it first.
        waitUntil(() -> !view.getRootView().isLayoutRequested());
        return view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /** Whether the list's first row is shown. */
    protected static boolean rowShown(AbsListView list) {
        waitUntil(() -> !list.getRootView().isLayoutRequested());
        // An empty list gives false.
        return list.getChildCount() > 0 && shown(list.getChildAt(0));
    }

    /** Types the text into the field of the alert that the app shows (its set view) and taps its positive button. */
    protected static AlertDialog answerDialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** The title of the latest dialog the app showed, or null. */
    protected static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or it has no appcompat title view.
        TextView title = dialog == null ? null : (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    /**
     * Lets the app's background tasks of this test end here, so that none posts to the main
     * looper of the next test, where its views no longer belong to a running app.
     */
    @After
    public void letBackgroundTasksEnd() throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10000;
        // Stops after 10 seconds even if tasks are still running or queued.
        while ((tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs results posted by tasks that ended during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
