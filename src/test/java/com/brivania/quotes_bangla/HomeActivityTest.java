/*
 * Tests HomeActivity's ads, its toolbar and drawer menus, back handling and the click-count ad
 * gate. Results are read from the started intents, the latest dialog and MyLocalData's statics.
 * The stub ad SDK answers loads through posts on the main looper, so ad views are checked only
 * after idle(). Tests that should not meet the gate raise AD_CLICK_LIMIT to 100 before Home
 * starts.
 */
package com.brivania.quotes_bangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class HomeActivityTest extends AppTest
{
    /**
     * Home hands these pages to AppInfoActivity through MyLocalData.appInfoPath, which
     * assertOpensAppInfo checks.
     */
    private static final String APP_INFO = "file:///android_asset/appInfo.html";
    private static final String PRIVACY_POLICY = "file:///android_asset/privacyPolicy.html";

    /**
     * performIdentifierAction runs the item as if it were chosen and returns false when nothing
     * handled it, which fails the assert.
     */
    private static void chooseOption(HomeActivity home, int itemId)
    {
        assertTrue(((Toolbar) home.findViewById(R.id.toolbarHomeActivity)).getMenu().performIdentifierAction(itemId, 0));
    }

    private static void chooseInDrawer(HomeActivity home, int itemId)
    {
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view_home_activity)).getMenu().performIdentifierAction(itemId, 0));
    }

    /**
     * started consumes the intent, so each call checks only the last choice.
     */
    private static void assertOpensAppInfo(HomeActivity home, String page)
    {
        assertEquals(AppInfoActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals(page, MyLocalData.appInfoPath);
    }

    @Test
    public void placeholdersHideWhenTheNativeAdsLoad()
    {
        HomeActivity home = start(HomeActivity.class);
        // Runs the posted ad loads, which all fill while failLoads is false.
        idle();
        for (int id : new int[]{R.id.dummyAd1, R.id.dummyAd2, R.id.dummyAd3, R.id.dummyAd4, R.id.dummyAd5})
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        // The single child is the banner view Home added.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.linearLayoutBannerHomeActivity)).getChildCount());
    }

    @Test
    public void aLimitOf999LeavesBannerAndNativeSlotsEmpty()
    {
        // At a limit of 999 Home adds no banner and no native view, and the placeholders stay
        // visible.
        MyLocalData.AD_CLICK_LIMIT = 999;
        HomeActivity home = start(HomeActivity.class);
        idle();
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.linearLayoutBannerHomeActivity)).getChildCount());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.CV_native_container_1)).getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.dummyAd1).getVisibility());
    }

    @Test
    public void optionsMenuItemsDoTheirJobs()
    {
        MyLocalData.AD_CLICK_LIMIT = 100;
        HomeActivity home = start(HomeActivity.class);

        chooseOption(home, R.id.rightMenuFeedback);
        Dialog feedback = ShadowDialog.getLatestDialog();
        EditText name = feedback.findViewById(R.id.editText1_e2b1);
        EditText details = feedback.findViewById(R.id.editText2_e2b1);
        View submit = feedback.findViewById(R.id.button_e2b1);
        // Details are checked before the name: with both empty, only details gets an error.
        submit.performClick();
        assertEquals("Details Required", details.getError().toString());
        assertNull(name.getError());
        details.setText("Too many ads on the home screen");
        submit.performClick();
        assertEquals("Name Required", name.getError().toString());
        name.setText("Rahim");
        // "0123456789" has 10 characters and is still refused, so details need at least 11.
        details.setText("0123456789");
        submit.performClick();
        assertEquals("Minimum 10 character", details.getError().toString());
        assertTrue(feedback.isShowing());
        details.setText("0123456789!");
        submit.performClick();
        // A valid form starts a chooser whose mail subject and body are built from the name and
        // details, and it closes the dialog.
        Intent mail = MainActivityTest.chosen(started(home));
        assertEquals("Feedback From: Rahim", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Name: Rahim\n\nDetails:\n0123456789!", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(feedback.isShowing());

        chooseOption(home, R.id.rightMenuAppInfo);
        assertOpensAppInfo(home, APP_INFO);
        chooseOption(home, R.id.privacyPolicy);
        assertOpensAppInfo(home, PRIVACY_POLICY);
        chooseOption(home, R.id.rightMenuMoreApps);
        MainActivityTest.assertOpens(MyLocalData.STORE_LINK, started(home));

        chooseOption(home, R.id.rightMenuExit);
        // The exit dialog's Yes finishes Home.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYesExitWindow).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerItemsDoTheirJobs()
    {
        MyLocalData.AD_CLICK_LIMIT = 100;
        HomeActivity home = start(HomeActivity.class);

        chooseInDrawer(home, R.id.drawer_app_info);
        assertOpensAppInfo(home, APP_INFO);
        chooseInDrawer(home, R.id.privacyPolicyDrawer);
        assertOpensAppInfo(home, PRIVACY_POLICY);
        chooseInDrawer(home, R.id.drawer_contact_us);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.editText1_e2b1).isShown());
        chooseInDrawer(home, R.id.drawer_rate_us);
        MainActivityTest.assertOpens(MyLocalData.PLAY_STORE_APP_LINK, started(home));

        // Rate us through its ad: the store page opens once the ad is closed.
        MyLocalData.AD_CLICK_LIMIT = 1;
        chooseInDrawer(home, R.id.drawer_rate_us);
        // At a limit of 1 this tap reaches the gate: the interstitial is shown and the store link
        // waits.
        assertNull(started(home));
        // Runs the stub interstitial's posted onAdClosed, after which Home starts the held intent.
        idle();
        MainActivityTest.assertOpens(MyLocalData.PLAY_STORE_APP_LINK, started(home));

        MyLocalData.AD_CLICK_LIMIT = 100;
        chooseInDrawer(home, R.id.drawer_Home);
        // The drawer's Home item starts MainActivity and finishes Home.
        follow(home, MainActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheOpenDrawerFirstThenOpensMain()
    {
        HomeActivity home = start(HomeActivity.class);
        // With no animation the drawer is open at once.
        home.drawerLayout.openDrawer(Gravity.START, false);

        home.onBackPressed();
        // The frame that ends the drawer's closing slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Lets the drawer take the slide's end position at the advanced clock; idle then runs what
        // that posts.
        home.drawerLayout.computeScroll();
        idle();
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        // Closing the drawer with back neither counts as a click toward the gate nor starts
        // anything.
        assertEquals(0, MyLocalData.CLICK_COUNTER);
        assertNull(started(home));

        // With the drawer closed, back opens MainActivity and finishes Home.
        home.onBackPressed();
        follow(home, MainActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void appInfoShowsItsPageAndBackLeaves()
    {
        HomeActivity home = start(HomeActivity.class);
        chooseOption(home, R.id.privacyPolicy);
        AppInfoActivity appInfo = follow(home, AppInfoActivity.class);
        assertEquals(PRIVACY_POLICY, shadowOf((WebView) appInfo.findViewById(R.id.webViewAppInfo)).getLastLoadedUrl());

        appInfo.onBackPressed();
        assertTrue(appInfo.isFinishing());
    }

    @Test
    public void adGateShowsTheAdAtTheLimitThenActs()
    {
        // At a limit of 2 the first tap acts at once. The second reaches the limit, so it is held,
        // the counter returns to 0 and the ad is shown. After idle the ad closes and the held tap
        // opens SA2's quotes.
        MyLocalData.AD_CLICK_LIMIT = 2;
        HomeActivity home = start(HomeActivity.class);

        home.findViewById(R.id.SA1).performClick();
        assertEquals(SmsActivity.class.getName(), started(home).getComponent().getClassName());

        home.findViewById(R.id.SA2).performClick();
        assertNull(started(home));
        assertEquals(0, MyLocalData.CLICK_COUNTER);
        idle();
        follow(home, SmsActivity.class);
        assertEquals("বন্ধুত্ব", MyLocalData.CURRENT_BUTTON_NAME);

        // With no ad loaded, a tap at the limit acts at once.
        MobileAds.failLoads = true;
        home = start(HomeActivity.class);
        // A counter of 1 puts the next tap at the limit of 2. With every load failed, no ad is
        // loaded, so the tap acts at once.
        MyLocalData.CLICK_COUNTER = 1;
        home.findViewById(R.id.SA3).performClick();
        assertEquals(SmsActivity.class.getName(), started(home).getComponent().getClassName());
    }
}
