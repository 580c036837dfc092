/*
 * Launches the app as the device launcher would and reports what ends up in front. The launch
 * intent comes from the package manager, and the named activity is built with that intent. The
 * main looper's clock is then moved forward, and at most one handoff is followed, to whatever the
 * first activity started before finishing. The front window's visible texts are printed and its
 * decor view is drawn into a PNG.
 */
package com.brivania.quotes_bangla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, not a test: `mvn -q test -Dtest=AppStart` launches the app as Android's
 * launcher would, lets the splash's 3 s pass, prints the activity in front and its visible
 * texts, and saves a screenshot of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    @Test
    public void start() throws Exception
    {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The component's class name is loaded by reflection. asSubclass throws ClassCastException
        // if that class is not an Activity, and a package with no launcher activity gives a null
        // intent here.
        Activity front = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // idleFor moves the paused main looper's clock on by 3 s and runs every task that falls
        // due by then, so delayed posts within that window take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(front).getNextStartedActivity();
        // A handoff is followed only when the first activity both finished and started something,
        // and only one hop is taken.
        if (front.isFinishing() && next != null)
        {
            front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs whatever the second activity posted during setup, such as the stub ads'
            // answers, before its views are read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = front.getWindow().getDecorView();
        System.out.println("In front: " + front.getClass().getSimpleName());
        printTexts(decor);
        // The size comes from the layout done during setup. A zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png"))
        {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Walks the tree depth first in child order. isShown also checks ancestors, so a hidden
     * subtree is skipped whole.
     */
    private static void printTexts(View view)
    {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
