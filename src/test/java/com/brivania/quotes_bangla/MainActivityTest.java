/*
 * Tests MainActivity's link buttons, the exit dialog that back opens, and the native ad that takes
 * the header's place. assertOpens and chosen are shared with HomeActivityTest for checking view
 * intents and unwrapping choosers.
 */
package com.brivania.quotes_bangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest
{
    /**
     * A null intent, when nothing was started, throws here instead of failing the assert.
     */
    static void assertOpens(String address, Intent intent)
    {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    /** The intent a chooser offers. */
    static Intent chosen(Intent chooser)
    {
        // The chooser's action is checked before its wrapped intent is unwrapped. A chooser
        // without EXTRA_INTENT would yield null.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachButtonStartsItsIntent()
    {
        // Keeps the ad gate from holding back any of the taps below.
        MyLocalData.AD_CLICK_LIMIT = 100;
        MainActivity main = start(MainActivity.class);

        // Each started() call consumes one intent, so every assertion sees only the tap just made.
        click(main, "More apps");
        assertOpens(MyLocalData.STORE_LINK, started(main));
        click(main, "Facebook");
        assertOpens(MyLocalData.FACEBOOK_LINK, started(main));
        click(main, "Update");
        assertOpens(MyLocalData.PLAY_STORE_APP_LINK, started(main));

        // Mail goes out as a SENDTO through a chooser, with the feedback address as the first
        // recipient.
        click(main, "Mail us");
        Intent mail = chosen(started(main));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(MyLocalData.FEEDBACK_EMAIL, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(main, "Share");
        assertEquals(MyLocalData.SHARE_LINK, chosen(started(main)).getStringExtra(Intent.EXTRA_TEXT));

        click(main, "Home");
        follow(main, HomeActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOpensTheExitDialog()
    {
        MyLocalData.AD_CLICK_LIMIT = 100;
        MainActivity main = start(MainActivity.class);

        // No closes the dialog and leaves Main running.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonNoExitWindow).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog's image opens its link while the dialog stays up, so Yes can still be tapped
        // after it.
        dialog.findViewById(R.id.imageViewExitWindow).performClick();
        assertOpens(MyLocalData.POP_UP_IMAGE_LINK, started(main));
        dialog.findViewById(R.id.buttonYesExitWindow).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void nativeAdReplacesTheHeaderAndHidesOnFailure()
    {
        // Under the default limit of 4 the native ad loads, so its container shows and the
        // header's image and text hide. A failed load reverses all three.
        MainActivity main = start(MainActivity.class);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.CV_native_container_MainActivity).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.IV_Main_Top).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.TV_Main_Top_2).getVisibility());

        MobileAds.failLoads = true;
        main = start(MainActivity.class);
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.CV_native_container_MainActivity).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.IV_Main_Top).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.TV_Main_Top_2).getVisibility());
    }
}
