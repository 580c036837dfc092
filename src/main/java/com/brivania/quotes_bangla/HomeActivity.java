/*
 * Runs the home screen: a toolbar with an options menu, a navigation drawer, a banner ad, five
 * native ad slots and buttons that open either a details page or a list of quotes. Most navigation
 * paths go through the same gate: they call MyLocalData.INCREASE_CLICK, and when the matching
 * interstitial is loaded and MyLocalData.CLICK_COUNTER has reached MyLocalData.AD_CLICK_LIMIT they
 * show that ad instead. The ad's OnAdFinished then performs the same action the no-ad branch would
 * have run. Data reaches later screens through static MyLocalData fields set before each
 * startActivity, and button taps save the tapped view first because the destination may only be
 * worked out after the ad ends.
 */
package com.brivania.quotes_bangla;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class HomeActivity extends AppCompatActivity {

    /**
     * Each native ad fills its own container and, once loaded, hides its matching dummyAd
     * placeholder; loadNativeAd is called on all five in every onResume.
     */
    MyNativeAd myNativeAd1,myNativeAd2,myNativeAd3,myNativeAd4,myNativeAd5;
    /**
     * Paused in onPause and resumed in onResume, so it follows the activity's foreground state.
     */
    MyBannerAd myBannerAd;
    /**
     * Each interstitial is tied to one destination through its OnAdFinished, so showing it only
     * postpones that navigation until the ad ends. myInterstitialAd leads to the feedback dialog
     * and myInterstitialAdMain to MainActivity; the rest match their names.
     */
    MyInterstitialAd myInterstitialAd,myInterstitialAdMain ,myInterstitialAdAppInfo, myInterstitialAdRateUs, myInterstitialAdMoreApps, myInterstitialAdHomeButtonDetailsActivity, myInterstitialAdHomeButtonSMSActivity;

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    /**
     * Filled by prepareButton from views with the same ids; the click handlers below work from the
     * View they receive, not from these fields.
     */
    Button SA1,SA2,SA3,SA4,SA5,SA6,SA7,SA8,SA9,SA10;
    Button SA11,SA12,SA13,SA14,SA15,SA16,SA17,SA18,SA19,SA20;
    Button SA21,SA22,SA23,SA24,SA25,SA26,SA27,SA28,SA29,SA30;
    Button SA31,SA32,SA33,SA34,SA35,SA36,SA37,SA38,SA39,SA40;
    Button SA41,SA42,SA43,SA44,SA45,SA46,SA47,SA48,SA49,SA50;
    Button SA51,SA52,SA53,SA54,SA55,SA56,SA57,SA58,SA59,SA60;
    Button SA61,SA62,SA63,SA64,SA65,SA66,SA67,SA68,SA69,SA70;
    Button SA71,SA72,SA73;

    /**
     * Written by DA_Clicked and SA_Clicked before any ad is shown and read later by
     * goToDetailsActivity or goToSMSActivity, which may run only when an interstitial finishes. It
     * must hold a Button, or their cast fails.
     */
    View clickedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbarHomeActivity);
        setSupportActionBar(toolbar);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.black));
        }

        drawerLayout = findViewById(R.id.drawerLayoutHomeActivity);
        // Ties the drawer to the toolbar's navigation icon; adding it as a drawer listener and
        // calling syncState keeps the icon in step with whether the drawer is open.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view_home_activity);
        navigationView.setNavigationItemSelectedListener(new NavLis());


        //Banner Ad Section
        myBannerAd = new MyBannerAd(this, findViewById(R.id.linearLayoutBannerHomeActivity), getWindowManager().getDefaultDisplay()) {
            // Both banner callbacks are empty, so a banner that loads or fails changes nothing
            // else on this screen.
            @Override
            void onBannerLoaded() {

            }

            @Override
            void onBannerFailedToLoad(String reason) {

            }
        };

        // Buttons are bound only after setContentView, since findViewById needs the inflated
        // layout.
        prepareButton();

        //Native Ad Section
        myNativeAd1 = new MyNativeAd(this,findViewById(R.id.CV_native_container_1)) {
            // The placeholder stays visible until this ad loads; the same pattern repeats for all
            // five slots, each with its own dummyAd view.
            @Override
            protected void OnAdLoadSuccessful() {
                HomeActivity.this.findViewById(R.id.dummyAd1).setVisibility(View.GONE);
            }
        };

        myNativeAd2 = new MyNativeAd(this,findViewById(R.id.CV_native_container_2)) {
            @Override
            protected void OnAdLoadSuccessful() {
                HomeActivity.this.findViewById(R.id.dummyAd2).setVisibility(View.GONE);
            }
        };

        myNativeAd3 = new MyNativeAd(this,findViewById(R.id.CV_native_container_3)) {
            @Override
            protected void OnAdLoadSuccessful() {
                HomeActivity.this.findViewById(R.id.dummyAd3).setVisibility(View.GONE);
            }
        };

        myNativeAd4 = new MyNativeAd(this,findViewById(R.id.CV_native_container_4)) {
            @Override
            protected void OnAdLoadSuccessful() {
                HomeActivity.this.findViewById(R.id.dummyAd4).setVisibility(View.GONE);
            }
        };

        myNativeAd5 = new MyNativeAd(this,findViewById(R.id.CV_native_container_5)) {
            @Override
            protected void OnAdLoadSuccessful() {
                HomeActivity.this.findViewById(R.id.dummyAd5).setVisibility(View.GONE);
            }
        };

        //InterstitialAd Initialization
        myInterstitialAd = new MyInterstitialAd(this) {
            // Opens the feedback dialog after the ad, the same step the no-ad branch takes.
            @Override
            void OnAdFinished() {
                rightMenuFeedbackClicked();
            }
        };

        // Finishing here removes this activity from the back stack, so pressing back in
        // MainActivity does not return to it.
        myInterstitialAdMain = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                startActivity(new Intent(HomeActivity.this,MainActivity.class));
                finish();
            }
        };

        myInterstitialAdAppInfo = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                rightMenuAppInfoClicked();
            }
        };
        // Tries the store app link first; when no activity can handle it,
        // ActivityNotFoundException switches to the APP_LINK page.
        myInterstitialAdRateUs = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.PLAY_STORE_APP_LINK)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.APP_LINK)));
                }
            }
        };
        myInterstitialAdMoreApps = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                rightMenuMoreAppsClicked();
            }
        };

        // This ad and the SMS one below rely on clickedView still holding the button tapped before
        // the ad was shown.
        myInterstitialAdHomeButtonDetailsActivity = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                goToDetailsActivity();
            }
        };

        myInterstitialAdHomeButtonSMSActivity = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                goToSMSActivity();
            }
        };

    }


    //Right Menu Section
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu inflated from right_menu be shown.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.right_menu,menu); return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each case counts the click and then either shows its own ad or runs the action directly.
        // Every item returns true, including ids not listed.
        switch (item.getItemId()) {
            case R.id.rightMenuFeedback: {
                    MyLocalData.INCREASE_CLICK();
                    // Example with a limit of 3 and a counter at 2: INCREASE_CLICK raises it to 3,
                    // so a loaded ad is shown; if the ad is not loaded yet, the dialog opens at
                    // once.
                    if (myInterstitialAd.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAd.showAd();
                    } else {
                        rightMenuFeedbackClicked();
                    }
                break;
            }
            case R.id.rightMenuAppInfo:
            case R.id.privacyPolicy:{
                    // Both items open AppInfoActivity and differ only in the asset page stored.
                    // The path is set before the ad check, so it is in place whether the activity
                    // opens now or after the ad.
                    if(item.getItemId() == R.id.privacyPolicy){
                        MyLocalData.appInfoPath = "file:///android_asset/privacyPolicy.html";
                    }else {
                        MyLocalData.appInfoPath = "file:///android_asset/appInfo.html";
                    }

                MyLocalData.INCREASE_CLICK();
                if (myInterstitialAdAppInfo.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                    myInterstitialAdAppInfo.showAd();
                } else {
                    rightMenuAppInfoClicked();
                }
                break;
            }
            case R.id.rightMenuMoreApps: {
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdMoreApps.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdMoreApps.showAd();
                    } else {
                        rightMenuMoreAppsClicked();
                    }
                break;
            }
            // Exit is neither counted as a click nor gated by an ad.
            case R.id.rightMenuExit:{
                rightMenuExitClicked();
                break;
            }
        }
        return true;
    }

    private void rightMenuAppInfoClicked(){
        startActivity(new Intent(HomeActivity.this,AppInfoActivity.class));
    }

    /**
     * Any exception from starting the store link is caught and only printed, so the tap then
     * leaves the screen unchanged.
     */
    private void rightMenuMoreAppsClicked(){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.STORE_LINK)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void rightMenuFeedbackClicked(){
        // Builds the feedback dialog from layout e2b1. Taps outside it are ignored, and the submit
        // button closes it only after the input passes the checks.
        AlertDialog.Builder feedbackWindow = new AlertDialog.Builder(HomeActivity.this);
        View view = getLayoutInflater().inflate(R.layout.e2b1,null);
        final EditText editTextName = view.findViewById(R.id.editText1_e2b1);
        final EditText editTextDetails = view.findViewById(R.id.editText2_e2b1);
        Button buttonFeedbackSubmit = view.findViewById(R.id.button_e2b1);
        feedbackWindow.setView(view);
        final AlertDialog alertDialog = feedbackWindow.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        buttonFeedbackSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String name = editTextName.getText().toString();
                String details = editTextDetails.getText().toString();

                // Checks run in order and stop at the first failure: empty details, then empty
                // name, then length. Details must be longer than 10 characters, so 11 passes and
                // exactly 10 is rejected. The hint is set too, so the message still shows once the
                // field is emptied.
                if (details.isEmpty()){
                    editTextDetails.setError("Details Required");
                    editTextDetails.setHint("Details Required");
                }
                else if(name.isEmpty()){
                    editTextName.setError("Name Required");
                    editTextName.setHint("Name Required");
                }
                else if(details.length()<=10){
                    editTextDetails.setError("Minimum 10 character");
                    editTextDetails.setHint("Minimum 10 character");
                }
                else {
                    // The dialog closes as soon as the chooser is requested, whether or not the
                    // user then sends anything.
                    sendFeedback(name, details);
                    alertDialog.dismiss();
                }
            }
        });
    }

    private void sendFeedback(String name,String details){
        // ACTION_SENDTO with a mailto: URI narrows the chooser to apps that handle mail. The name
        // goes into both the subject and the body, and the details follow it in the body after a
        // blank line.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback From: " + name);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Name: " + name + "\n\nDetails:\n" + details);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }

        catch (android.content.ActivityNotFoundException ex) {

        }
    }

    private void rightMenuExitClicked(){
        // Builds the exit dialog from layout exit_window with three active views: YES finishes
        // this activity, NO only closes the dialog, and the image opens a link.
        AlertDialog.Builder exitWindow = new AlertDialog.Builder(HomeActivity.this);
        View view = getLayoutInflater().inflate(R.layout.exit_window,null);
        Button buttonNO = view.findViewById(R.id.buttonNoExitWindow);
        Button buttonYES = view.findViewById(R.id.buttonYesExitWindow);
        ImageView popUpImage = view.findViewById(R.id.imageViewExitWindow);
        exitWindow.setView(view);
        final AlertDialog alertDialog = exitWindow.create();
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        buttonYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The dialog is dismissed before finish so it is not left attached to a
                    // closing activity.
                    alertDialog.dismiss();
                    finish();
                }

        });
        buttonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        popUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens POP_UP_IMAGE_LINK at once, with no counted click and no ad.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.POP_UP_IMAGE_LINK)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and is only closed. With it closed, back counts a
        // click and moves to MainActivity, through the ad when one is due, and finishes this
        // screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        else {
            MyLocalData.INCREASE_CLICK();
            if(myInterstitialAdMain.isLoaded() && MyLocalData.CLICK_COUNTER>=MyLocalData.AD_CLICK_LIMIT){
                myInterstitialAdMain.showAd();
            }else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        // Pausing here and resuming in onResume keeps the banner inactive while the screen is not
        // in the foreground.
        myBannerAd.pauseBanner();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myBannerAd.resumeBanner();
        // Native ads are reloaded on every resume, not just after onCreate, so returning to this
        // screen calls loadNativeAd five times.
        myNativeAd1.loadNativeAd();
        myNativeAd2.loadNativeAd();
        myNativeAd3.loadNativeAd();
        myNativeAd4.loadNativeAd();
        myNativeAd5.loadNativeAd();
    }

    /**
     * Binds the 73 fields SA1 to SA73 to views with matching ids; an id missing from activity_home
     * leaves its field null with no error here.
     */
    private void prepareButton() {

        SA1 = findViewById(R.id.SA1);
        SA2 = findViewById(R.id.SA2);
        SA3 = findViewById(R.id.SA3);
        SA4 = findViewById(R.id.SA4);
        SA5 = findViewById(R.id.SA5);
        SA6 = findViewById(R.id.SA6);
        SA7 = findViewById(R.id.SA7);
        SA8 = findViewById(R.id.SA8);
        SA9 = findViewById(R.id.SA9);
        SA10 = findViewById(R.id.SA10);
        SA11 = findViewById(R.id.SA11);
        SA12 = findViewById(R.id.SA12);
        SA13 = findViewById(R.id.SA13);
        SA14 = findViewById(R.id.SA14);
        SA15 = findViewById(R.id.SA15);
        SA16 = findViewById(R.id.SA16);
        SA17 = findViewById(R.id.SA17);
        SA18 = findViewById(R.id.SA18);
        SA19 = findViewById(R.id.SA19);
        SA20 = findViewById(R.id.SA20);
        SA21 = findViewById(R.id.SA21);
        SA22 = findViewById(R.id.SA22);
        SA23 = findViewById(R.id.SA23);
        SA24 = findViewById(R.id.SA24);
        SA25 = findViewById(R.id.SA25);
        SA26 = findViewById(R.id.SA26);
        SA27 = findViewById(R.id.SA27);
        SA28 = findViewById(R.id.SA28);
        SA29 = findViewById(R.id.SA29);
        SA30 = findViewById(R.id.SA30);
        SA31 = findViewById(R.id.SA31);
        SA32 = findViewById(R.id.SA32);
        SA33 = findViewById(R.id.SA33);
        SA34 = findViewById(R.id.SA34);
        SA35 = findViewById(R.id.SA35);
        SA36 = findViewById(R.id.SA36);
        SA37 = findViewById(R.id.SA37);
        SA38 = findViewById(R.id.SA38);
        SA39 = findViewById(R.id.SA39);
        SA40 = findViewById(R.id.SA40);
        SA41 = findViewById(R.id.SA41);
        SA42 = findViewById(R.id.SA42);
        SA43 = findViewById(R.id.SA43);
        SA44 = findViewById(R.id.SA44);
        SA45 = findViewById(R.id.SA45);
        SA46 = findViewById(R.id.SA46);
        SA47 = findViewById(R.id.SA47);
        SA48 = findViewById(R.id.SA48);
        SA49 = findViewById(R.id.SA49);
        SA50 = findViewById(R.id.SA50);
        SA51 = findViewById(R.id.SA51);
        SA52 = findViewById(R.id.SA52);
        SA53 = findViewById(R.id.SA53);
        SA54 = findViewById(R.id.SA54);
        SA55 = findViewById(R.id.SA55);
        SA56 = findViewById(R.id.SA56);
        SA57 = findViewById(R.id.SA57);
        SA58 = findViewById(R.id.SA58);
        SA59 = findViewById(R.id.SA59);
        SA60 = findViewById(R.id.SA60);
        SA61 = findViewById(R.id.SA61);
        SA62 = findViewById(R.id.SA62);
        SA63 = findViewById(R.id.SA63);
        SA64 = findViewById(R.id.SA64);
        SA65 = findViewById(R.id.SA65);
        SA66 = findViewById(R.id.SA66);
        SA67 = findViewById(R.id.SA67);
        SA68 = findViewById(R.id.SA68);
        SA69 = findViewById(R.id.SA69);
        SA70 = findViewById(R.id.SA70);
        SA71 = findViewById(R.id.SA71);
        SA72 = findViewById(R.id.SA72);
        SA73 = findViewById(R.id.SA73);

    }

    /**
     * The tapped view is saved before the ad check because goToDetailsActivity may only run later
     * from OnAdFinished.
     */
    public void DA_Clicked(View view){
        clickedView=view;
        MyLocalData.INCREASE_CLICK();
        if(myInterstitialAdHomeButtonDetailsActivity.isLoaded() && MyLocalData.CLICK_COUNTER>=MyLocalData.AD_CLICK_LIMIT){
            myInterstitialAdHomeButtonDetailsActivity.showAd();
        }
        else{
            goToDetailsActivity();
        }
    }

    private void goToDetailsActivity() {
        // The tapped button's text is the title, and its id names the page in assets.
        MyLocalData.CURRENT_BUTTON_NAME = ((Button) clickedView).getText().toString();
        MyLocalData.WEB_VIEW_PATH = "file:///android_asset/" + getResources().getResourceEntryName(clickedView.getId()) + ".html";
        startActivity(new Intent(HomeActivity.this, DetailsActivity.class));
    }

    public void SA_Clicked (View view){
        clickedView=view;
        MyLocalData.INCREASE_CLICK();
        if(myInterstitialAdHomeButtonSMSActivity.isLoaded() && MyLocalData.CLICK_COUNTER>=MyLocalData.AD_CLICK_LIMIT){
            myInterstitialAdHomeButtonSMSActivity.showAd();
        }
        else{
            goToSMSActivity();
        }

    }

    private void goToSMSActivity() {
        // The tapped button names the category: its text is the title, its id names the quotes.
        MyLocalData.CURRENT_BUTTON_NAME = ((Button) clickedView).getText().toString();
        // The id's entry name is also the name of a string-array resource: a button with id SA12
        // loads the array named SA12. If no array has that name, getIdentifier returns 0 and
        // getStringArray throws Resources.NotFoundException.
        MyLocalData.ALL_SMS = getResources().getStringArray(getResources().getIdentifier(getResources().getResourceEntryName(clickedView.getId()), "array", getPackageName()));
        startActivity(new Intent(HomeActivity.this, SmsActivity.class));
    }

    /**
     * Handles drawer items with the same count-then-ad pattern as the options menu and reuses the
     * same interstitials, so one ad object may be triggered from either place. Returning true
     * marks the chosen item as selected.
     */
    private class NavLis implements NavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Home leaves for MainActivity and finishes this screen, the same as back with the
                // drawer closed.
                case R.id.drawer_Home:
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdMain.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdMain.showAd();

                    } else {
                        startActivity(new Intent(HomeActivity.this, MainActivity.class));
                        finish();
                    }


                    break;

                case R.id.drawer_app_info:
                    // Same as the app-info menu item; each case here sets its own path before the
                    // shared interstitial, whose OnAdFinished opens AppInfoActivity for either
                    // page.
                    MyLocalData.appInfoPath = "file:///android_asset/appInfo.html";
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdAppInfo.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdAppInfo.showAd();
                    } else {
                        rightMenuAppInfoClicked();
                    }

                    break;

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
                    // The drawer is closed before the feedback dialog appears; the other drawer
                    // items leave it as it is.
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
                    // Mirrors the OnAdFinished of myInterstitialAdRateUs: the store app link
                    // first, then APP_LINK when no activity can handle it.
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdRateUs.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT) {
                        myInterstitialAdRateUs.showAd();
                    } else {
                        try {
                            Intent viewIntent =
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(MyLocalData.PLAY_STORE_APP_LINK));
                            startActivity(viewIntent);//Starting the app to give a rating
                        } catch (ActivityNotFoundException e) { //If play store is not installed
                            Intent viewIntent =
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(MyLocalData.APP_LINK));
                            startActivity(viewIntent);
                        }
                    }

                    break;
            }
            return true;
        }
    }
}
