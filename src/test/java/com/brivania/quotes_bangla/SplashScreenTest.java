/*
 * Tests SplashScreen: it reads Advertisement_Click_Limit from a JSON database file into
 * MyLocalData.AD_CLICK_LIMIT, opens MainActivity after 3 s, and opens a link extra at once. The
 * file path goes through the firebase.database.file system property, and each test writes its file
 * in a TemporaryFolder. The property is cleared after each test so later tests don't read this
 * file.
 */
package com.brivania.quotes_bangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

public class SplashScreenTest extends AppTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void useTheShippedDatabase()
    {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void readsTheClickLimitThenOpensMain() throws Exception
    {
        File database = folder.newFile("database.json");
        // The property is set before the splash starts, since the read is made during its start.
        System.setProperty("firebase.database.file", database.getPath());
        Files.write(database.toPath(), "{\"Advertisement_Click_Limit\": 7}".getBytes(StandardCharsets.UTF_8));

        SplashScreen splash = start(SplashScreen.class);
        // idle delivers the read, but the splash stays until its 3 s have passed.
        idle();
        assertEquals(7, MyLocalData.AD_CLICK_LIMIT);
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);

        // A value that is no number is logged and leaves the limit as it was.
        Files.write(database.toPath(), "{\"Advertisement_Click_Limit\": \"seven\"}".getBytes(StandardCharsets.UTF_8));
        // The same file is rewritten, so this new splash reads the changed value.
        start(SplashScreen.class);
        idle();
        assertEquals(7, MyLocalData.AD_CLICK_LIMIT);

        // So does a missing node, and Main still opens.
        Files.write(database.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        splash = start(SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(7, MyLocalData.AD_CLICK_LIMIT);
        follow(splash, MainActivity.class);
    }

    @Test
    public void opensTheLinkItIsStartedWith()
    {
        // A "link" extra makes the splash start a view intent for it at once and finish, without
        // waiting the 3 s.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                .putExtra("link", "https://example.com/quote");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();

        Intent view = started(splash);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/quote", view.getDataString());
        assertTrue(splash.isFinishing());
    }
}
