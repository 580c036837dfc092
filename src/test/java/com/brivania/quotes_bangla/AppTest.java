package com.brivania.quotes_bangla;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** What the tests share: fresh app-wide state and following the app from one screen to the next. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
    /**
     * These static fields outlive a single test, so every test starts from these values and needs
     * no cleanup of its own; 4 is the limit that applies to any test that does not set one.
     */
    @Before
    public void resetSharedState()
    {
        MyLocalData.ALL_SMS = null;
        MyLocalData.WEB_VIEW_PATH = null;
        MyLocalData.appInfoPath = null;
        MyLocalData.CURRENT_BUTTON_NAME = "";
        MyLocalData.AD_CLICK_LIMIT = 4;
        MyLocalData.CLICK_COUNTER = 0;
        MobileAds.failLoads = false;
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> activityClass)
    {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Clicks the first view that shows the given text, as a person would. */
    static void click(Activity activity, String text)
    {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // The match ignores case and accepts text that merely contains the given text, so "Home"
        // also matches a longer label. The first match in tree order is clicked, and the call
        // throws IndexOutOfBoundsException when nothing matches.
        views.get(0).performClick();
    }

    /** The next intent that the activity started, or null. */
    static Intent started(Activity activity)
    {
        // Each call takes the intent off the queue, so a second call returns the next intent or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Sets up the activity that the given activity started next, which must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> activityClass)
    {
        Intent intent = started(from);
        // Throws NullPointerException when the activity started nothing.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        // The new activity is built with the started intent so that it sees its extras.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }
}
