/*
 * Opens Home's category and detail buttons and checks the SmsActivity and DetailsActivity they
 * start: the title, the quote rows, copy and share, leaving, and the page each WebView loads. rows
 * turns a quote screen into its ordered list of texts, so screens can be compared by value.
 * recreateAfterProcessDeath saves a Bundle, wipes the app-wide statics and rebuilds the activity
 * from its intent and that Bundle. Anything a screen still shows afterwards must therefore have
 * come from the intent or the saved state.
 */
package com.brivania.quotes_bangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home's category and details buttons and the screens they open. */
public class CategoriesTest extends AppTest
{
    /**
     * follow reads the next intent Home started. If the ad gate holds a click back, nothing is
     * started and follow fails with a null intent.
     */
    private static SmsActivity openCategory(HomeActivity home, int buttonId)
    {
        home.findViewById(buttonId).performClick();
        return follow(home, SmsActivity.class);
    }

    /**
     * Each child of the list must contain a TV_SMS_Temp view, or the cast result is null and
     * getText throws.
     */
    private static List<String> rows(SmsActivity sms)
    {
        LinearLayout rows = sms.findViewById(R.id.Main_Linear_Layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.TV_SMS_Temp)).getText().toString());
        return texts;
    }

    /**
     * getPrimaryClip is null when nothing was copied, so this throws rather than returning an
     * empty string.
     */
    private static String clipboard(Context context)
    {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void eachCategoryButtonOpensItsOwnQuotes()
    {
        HomeActivity home = start(HomeActivity.class);

        SmsActivity love = openCategory(home, R.id.SA1);
        assertEquals("ভালোবাসা", ((TextView) love.findViewById(R.id.buttonTopRightSMSActivity)).getText().toString());
        // The rows must match the string array with the button's own id, in the same order.
        assertEquals(Arrays.asList(home.getResources().getStringArray(R.array.SA1)), rows(love));

        SmsActivity thanks = openCategory(home, R.id.SA73);
        assertEquals("ধন্যবাদ", ((TextView) thanks.findViewById(R.id.buttonTopRightSMSActivity)).getText().toString());
        // SA73 is checked against literal texts, so the two quotes themselves are pinned, not only
        // their link to the array.
        assertEquals(Arrays.asList("তোমাকে অনেক ধন্যবাদ।", "পাশে থাকার জন্য কৃতজ্ঞতা।"), rows(thanks));
    }

    @Test
    public void quotesShareAndCopyAndTheTopLeftButtonLeaves()
    {
        // A high limit keeps the ad gate from holding back any of the copy or share clicks below.
        MyLocalData.AD_CLICK_LIMIT = 100;
        SmsActivity sms = openCategory(start(HomeActivity.class), R.id.SA2);
        LinearLayout rows = sms.findViewById(R.id.Main_Linear_Layout);
        List<String> quotes = rows(sms);

        // The left button of row 1 both copies that quote and opens a chooser whose wrapped intent
        // carries the same text.
        rows.getChildAt(1).findViewById(R.id.B_SMS_Temp_Left).performClick();
        assertEquals(quotes.get(1), clipboard(sms));
        Intent chooser = started(sms);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(quotes.get(1), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        rows.getChildAt(0).findViewById(R.id.B_SMS_Temp_Right).performClick();
        assertEquals(quotes.get(0), clipboard(sms));
        // started consumed the chooser above, so null here means the right button only copied and
        // started nothing.
        assertNull(started(sms));

        click(sms, "Back");
        assertTrue(sms.isFinishing());
    }

    @Test
    public void detailsButtonOpensItsPage() throws Exception
    {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.DA2).performClick();
        DetailsActivity details = follow(home, DetailsActivity.class);

        assertEquals("কীভাবে শেয়ার করবেন", ((TextView) details.findViewById(R.id.buttonTopRightDetailsActivity)).getText().toString());
        // The page is the asset named after the button id, DA2 giving DA2.html.
        assertEquals("file:///android_asset/DA2.html", shadowOf((WebView) details.findViewById(R.id.webViewDetails)).getLastLoadedUrl());
        // Opening and closing the asset proves the file exists, since open throws IOException for
        // a missing one.
        details.getAssets().open("DA2.html").close();
    }

    /** Recreates the activity from its saved state in a process whose shared state is new. */
    private <T extends Activity> T recreateAfterProcessDeath(T activity)
    {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
        // Clears ALL_SMS, the paths and the button name, as a new process would.
        resetSharedState();
        // The rebuild reuses the original intent, and setup(saved) hands the Bundle to onCreate.
        // The cast is unchecked but holds, because getClass returns the activity's own class.
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(saved).get();
    }

    @Test
    public void screensKeepTheirContentWhenRecreatedAfterProcessDeath()
    {
        HomeActivity home = start(HomeActivity.class);
        SmsActivity opened = openCategory(home, R.id.SA3);
        SmsActivity sms = recreateAfterProcessDeath(opened);
        assertEquals(rows(opened), rows(sms));
        // The title must equal the text of the button that opened the screen, even though
        // CURRENT_BUTTON_NAME was wiped.
        assertEquals(((TextView) home.findViewById(R.id.SA3)).getText().toString(), ((TextView) sms.findViewById(R.id.buttonTopRightSMSActivity)).getText().toString());

        home.findViewById(R.id.DA1).performClick();
        DetailsActivity details = recreateAfterProcessDeath(follow(home, DetailsActivity.class));
        assertEquals("file:///android_asset/DA1.html", shadowOf((WebView) details.findViewById(R.id.webViewDetails)).getLastLoadedUrl());

        // The path is set as Home would set it. The reset during recreation nulls it again, so the
        // reloaded page must come from saved state.
        MyLocalData.appInfoPath = "file:///android_asset/privacyPolicy.html";
        AppInfoActivity appInfo = recreateAfterProcessDeath(start(AppInfoActivity.class));
        assertEquals("file:///android_asset/privacyPolicy.html", shadowOf((WebView) appInfo.findViewById(R.id.webViewAppInfo)).getLastLoadedUrl());
    }

    @Test
    public void detailsTopLeftButtonLeaves()
    {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.DA1).performClick();
        DetailsActivity details = follow(home, DetailsActivity.class);

        click(details, "Back");
        assertTrue(details.isFinishing());
    }
}
