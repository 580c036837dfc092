package com.brivania.quotes_bangla;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class HomeActivity extends AppCompatActivity {

    // side menus
    DrawerLayout drawerLayout;

    //interstitial
    MyInterstitialAd myInterstitialAd;
    MyInterstitialAd myInterstitialAdAppInfo;
    MyInterstitialAd myInterstitialAdMain;
    MyInterstitialAd myInterstitialAdRateUs;


    /**
     * Each drawer item first bumps the shared click counter; an interstitial is shown only when
     * its ad is loaded and the counter has reached AD_CLICK_LIMIT, otherwise the destination opens
     * directly.
     */
    private class NavLis implements NavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.drawer_Home:
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdMain.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdMain.showAd();

                    } else {
                        // finish() removes this screen from the back stack so Back does not return
                        // to Home.
                        startActivity(new Intent(HomeActivity.this, MainActivity.class));
                        finish();
                    }


                    break;

                case R.id.drawer_app_info:
                    // The page path is stored before the branch so the app-info screen can read it
                    // whether it opens now or after the ad.
                    MyLocalData.appInfoPath = "file:///android_asset/appInfo.html";
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdAppInfo.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdAppInfo.showAd();
                    } else {
                        rightMenuAppInfoClicked();
                    }

                    break;

                // Shares the app-info ad and screen with drawer_app_info; only the stored page
                // path differs.
                case R.id.privacyPolicyDrawer:
                    MyLocalData.appInfoPath = "file:///android_asset/privacyPolicy.html";
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdAppInfo.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdAppInfo.showAd();
                    } else {
                        rightMenuAppInfoClicked();
                    }

                    break;

                case R.id.drawer_contact_us:
                    // Closes the drawer before leaving so it is not left open behind the next
                    // screen.
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAd.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAd.showAd();
                    } else {
                        rightMenuFeedbackClicked();
                    }

                    break;

                case R.id.drawer_rate_us:
                    MyLocalData.INCREASE_CLICK();
                    // The loaded check is on myInterstitialAdRateUs, but the ad shown is
                    // myInterstitialAdAppInfo.
                    if (myInterstitialAdRateUs.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdAppInfo.showAd();
                    } else {
                        // The store link is tried first; if no activity can handle it, APP_LINK is
                        // opened instead.
                        try {
                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse(MyLocalData.PLAY_STORE_APP_LINK));
                            startActivity(viewIntent);//Starting the app to give a rating
                        } catch (ActivityNotFoundException e) { //If play store is not installed
                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse(MyLocalData.APP_LINK));
                            startActivity(viewIntent);
                        }
                    }

                    break;
            }
            // Returning true marks every item, listed or not, as handled.
            return true;
        }
    }





}
