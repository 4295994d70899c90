/*
 * Launches the app the way the device launcher would and records what its second screen shows. The
 * launch intent is looked up from the package manager and its activity is built. The activity that
 * this one starts is then built from the recorded intent. After a fixed wait, the second screen's
 * visible texts are printed depth first, and its decor view is laid out at 480 by 800 and drawn to
 * a PNG. Native graphics mode lets the drawn bitmap hold real pixels.
 */
package com.brimefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testing.AppTestCase;

/**
 * The start command (see README): launches the manifest's launcher activity with the stand-in
 * server running, lets the app move on to the screen it opens next, prints that screen's visible
 * texts and writes a PNG of it to target/app-start.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The launch intent names the activity by class name, so the class is loaded reflectively
        // and the command needs no compile-time reference to it. If the manifest declares no
        // launcher activity, the intent is null and getComponent fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("started " + first.getClass().getName());
        // The first activity may start its successor after some work of its own, so the wait runs
        // until an intent has been recorded. peek leaves that intent in place for the get on the
        // next line, which removes it.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().get();
        // Gives the screen's own loading tasks time to finish.
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
        System.out.println("screen " + screen.getClass().getName() + " shows:");
        // The decor view is the window's root, so both the text walk and the drawing cover
        // everything in the window, not only the content layout.
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // The root is measured with EXACTLY specs and laid out at the bitmap's own size before
        // drawing, so every view gets bounds within the picture.
        int width = 480, height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is painted white first so that areas with transparent backgrounds come out
        // white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The path is relative to the working directory of the run. try-with-resources closes the
        // stream even if compress throws, and the quality value has no effect on lossless PNG.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * isShown is false when this view or any ancestor is not visible, so the early return skips
     * whole hidden subtrees. Subclasses of TextView, such as buttons and edit fields, print too,
     * in child order.
     */
    static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
