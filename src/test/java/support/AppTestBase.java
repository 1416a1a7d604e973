/*
 * Gives each Robolectric test a fresh app talking to one local API server. Before every test it
 * starts the server if needed, points the app's base URL at it, clears the static state of the app
 * and of two libraries, and then has the application rebuild its singletons. The helpers drive the
 * main thread. waitUntil and awaitResult idle the main looper in 10 ms rounds so that posted work
 * and background replies land. launch, awaitSnackbar and nextStarted start screens and read what
 * they showed or started.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import apiserver.ApiServer;

import app.network.ApiClient;
import app.network.Resource;
import app.session.UserPrefs;

import com.fenrero.App;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app's code against the local API server (stubs/server), started once per JVM.
 */
public abstract class AppTestBase {

    /**
     * The one server for every test class in the JVM: it is started on first use and never stopped
     * or replaced, so only the app side is reset between tests.
     */
    protected static ApiServer server;

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        // Set on every test, before the singletons are rebuilt at the end of this method, so
        // whatever the app builds from this property sees the current server.
        System.setProperty("api.base.url", server.baseUrl());
        // The app keeps its singletons in static fields; each test starts it afresh, as a new
        // process would.
        App.instance = null;
        App.apiService = null;
        ApiClient.retrofitInstance = null;
        UserPrefs.prefs = null;
        app.ui.dialog.LoadingDialogHolder.dialog = null;
        app.ui.dialog.DialogState.dialog = null;
        app.ui.dialog.DialogState.dialogText = null;
        // Recomputed from the minute value so that a change a test made to this static field does
        // not carry over; with a minute of 60 000 ms it becomes 3 600 000.
        app.session.Constants.oneHourMillis = app.session.Constants.oneMinuteMillis * 60;
        App.showCouponCode = false;
        // FileProvider keeps each authority's roots in a static cache; each test has new folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // getDeclaredField throws NoSuchFieldException if the library renames this private field,
        // which would fail every test in setup.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Snackbars queue in a static manager, and the last test's bar never times out (its looper
        // is cleared), so a new bar would wait behind it, held only weakly, and could be collected.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        // Nulling the static singleton lets the manager be created anew, with an empty queue, when
        // the next snackbar is shown.
        snackbars.set(null, null);
        ((App) RuntimeEnvironment.getApplication()).initSingletons();
    }

    /** Logs the demo user in on the server and stores the session as the login screen does. */
    protected static void logInDemoUser() {
        // blockingFirst waits on the test thread for the server's reply, so the session is stored
        // before this returns; an error reply is thrown here instead.
        UserPrefs.getInstance().saveUserDetails(App.apiService.login("9876543210", "secret1", "android", "t", "1.0.25", "25")
                .blockingFirst().getData());
    }

    /** Runs the main looper (and lets background replies arrive) until the condition holds. */
    protected static void waitUntil(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds with a 10 ms sleep each, so roughly ten seconds plus idling time
        // before the test fails.
        for (int i = 0; i < 1000; i++) {
            // Idling runs everything already posted to the main looper, including results that
            // background threads have posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so a condition that is already true returns on the first round
            // without any sleep.
            if (condition.getAsBoolean()) {
                return;
            }
            // Gives background threads time to post their replies before the next idle.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts an activity with the intent, as Android would, and returns it once created and resumed. */
    protected static <T extends android.app.Activity> T launch(Class<T> screen, android.content.Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity returned is
        // resumed and attached to its window.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the screen shows a snackbar with this text (a new one shows once the last one is gone). */
    protected static void awaitSnackbar(android.app.Activity screen, String text) throws InterruptedException {
        // Searches from the decor view, the root of the whole window, so the bar is found wherever
        // in the screen's layout it was added.
        waitUntil("the snackbar " + text, () -> text.equals(snackbarIn(screen.getWindow().getDecorView())));
    }

    /**
     * Depth-first search for the material snackbar's text view; when several match, a later match
     * overwrites an earlier one, so the last one in traversal order wins.
     */
    private static String snackbarIn(android.view.View view) {
        // The cast assumes that the view carrying this id is a TextView.
        String found = view.getId() == com.google.android.material.R.id.snackbar_text ? ((android.widget.TextView) view).getText().toString() : null;
        // The instanceof test in the condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String inner = snackbarIn(((android.view.ViewGroup) view).getChildAt(i));
            found = inner != null ? inner : found;
        }
        return found;
    }

    /** The screen the activity asked to start next, or null. */
    protected static android.content.Intent nextStarted(android.app.Activity activity) {
        // The shadow removes the intent from its queue of started activities, so a second call
        // gives the next one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the live data holds a result that is no longer loading. */
    protected static <T> Resource<T> awaitResult(LiveData<Resource<T>> liveData) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            Resource<T> value = liveData.getValue();
            // A null value means nothing has been posted yet; both SUCCESS and ERROR end the wait.
            if (value != null && value.status != Resource.Status.LOADING) {
                return value;
            }
            // Unlike waitUntil, this checks before idling, so a value that is already final
            // returns without running the looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no result");
    }
}
