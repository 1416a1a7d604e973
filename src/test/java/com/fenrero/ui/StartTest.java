/*
 * Follows the app's own navigation from its launch intent. start builds each activity with
 * Robolectric and advances the main looper in small steps until that activity starts another one
 * or a round limit is reached. It then records the activity's simple name and hands the activity
 * to show, which prints its visible texts. The two tests compare the resulting chain of screens
 * for a logged-out start and a logged-in start. Native graphics mode lets show draw real pixels
 * into a bitmap when a screens directory is given.
 */
package com.fenrero.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import support.AppTestBase;

/**
 * Starts the app from its launcher activity against the local API server and follows the screens
 * it opens by itself. Each screen reached is printed (activity and visible texts); with
 * -Dscreens.dir=<folder> a PNG of each is written there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void loggedOutStartEndsOnLanding() throws Exception {
        assertEquals("[SplashActivity, LandingActivity]", start().toString());
    }

    @Test
    public void loggedInStartEndsOnHome() throws Exception {
        logInDemoUser();
        assertEquals("[SplashActivity, HomeActivity]", start().toString());
    }

    /** Launches the launcher activity, then each activity the current one starts, until none is. */
    public static List<String> start() throws Exception {
        List<String> reached = new ArrayList<>();
        // The package manager's launch intent names the launcher activity; a null intent would end
        // the loop before any screen is reached.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            // The class is loaded by the component name, so an intent without an explicit
            // component would throw here.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Reset so that the inner loop only ends on a start made by this activity.
            intent = null;
            // a screen may move on by itself after a delay or a reply
            for (int i = 0; i < 400 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
                // getNextStartedActivity consumes the recorded start, so each intent is followed
                // only once.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // The last screen is recorded too, after its loop ends with no further start.
            reached.add(screen.getSimpleName());
            show(activity, reached.size());
        }
        return reached;
    }

    /** Prints the screen's visible texts and writes its picture when asked to. */
    public static void show(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + number + ": " + activity.getClass().getSimpleName() + " " + texts);
        String dir = System.getProperty("screens.dir");
        // Without the property only the text line is printed and no layout or drawing happens.
        if (dir != null) {
            // A fixed 480 by 800 layout is forced so that the view fills the bitmap of the same
            // size.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File(dir).mkdirs();
            // Names are prefixed with the screen number, for example 2-HomeActivity.png, so the
            // files sort in visit order.
            try (FileOutputStream out = new FileOutputStream(new File(dir, number + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks the ancestors, so a hidden view ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews, EditTexts without input among them, add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
