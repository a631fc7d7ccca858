/*
 * Robolectric tests of Pandora's ad configuration. Pandora.init loads it in the background, and
 * waitLoaded polls ConfigState.splashLoaded until it is set. The tests then read the static splash
 * lists and indexes in ConfigState, or drive the menu and read which URL PandoraActivity loads.
 * Some tests start PandoraServer and others run with no server. SplashJsonParser.loadSplashJson is
 * also fed JSON directly, where an empty string makes it read the saved offline configuration.
 */
package com.prirovio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lantenia.resumesaz.MenuActivity;
import com.lantenia.resumesaz.R;
import com.prirovio.config.ConfigState;
import com.prirovio.config.PrefsStore;
import com.prirovio.config.SplashAd;
import com.prirovio.config.remote.SplashJsonParser;
import com.prirovio.config.types.AdMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PandoraTest {

    private PandoraServer server;

    @After
    public void reset() {
        // The server is null in tests that run without one.
        if (server != null) server.stop();
        // Puts the flags that tests change back to true, true and false.
        ConfigState.endSplashEnabled = true;
        ConfigState.middleSplashEnabled = true;
        ConfigState.reqTimeEnabled = false;
    }

    private static JSONObject config() throws Exception {
        // Expectations are read from the same file the server serves, so they follow any edit to
        // it.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/pandora/pandora.json")), "UTF-8"));
    }

    /** URL of the i-th splash ad of the served configuration */
    private static String url(int i) throws Exception {
        return config().getJSONArray("splash").getJSONObject(i).getString("URL");
    }

    private static List<String> urls(List<SplashAd> ads) {
        return ads.stream().map(ad -> ad.url).collect(Collectors.toList());
    }

    private static void waitLoaded() throws InterruptedException {
        // Polls up to 100 times at 100 ms, then fails if the configuration is still not marked
        // loaded.
        for (int i = 0; i < 100 && !ConfigState.splashLoaded; i++) Thread.sleep(100);
        assertTrue(ConfigState.splashLoaded);
    }

    /** A menu, started once Pandora has read its configuration (or failed to), after AdMob has failed */
    private static ActivityController<MenuActivity> menu() throws InterruptedException {
        Pandora.init(RuntimeEnvironment.getApplication());
        waitLoaded();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        // Runs posted main-thread work, such as the banner's reply that no ad was loaded, before
        // the menu is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** The URL PandoraActivity shows for the started intent, null when none was started */
    private static String shown() {
        // Reads and consumes the next activity started from the application.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(PandoraActivity.class.getName(), intent.getComponent().getClassName());
        ViewGroup content = Robolectric.buildActivity(PandoraActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // The first child of PandoraActivity's content is taken to be the WebView that shows the
        // ad.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    private static String exit(MenuActivity menu) {
        menu.findViewById(R.id.exit).performClick();
        return shown();
    }

    @Test
    public void servedConfigurationShowsBannerAppListAndEndSplashes() throws Exception {
        server = PandoraServer.start();
        ActivityController<MenuActivity> controller = menu();
        MenuActivity menu = controller.get();
        WebView banner = menu.findViewById(R.id.pandora_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is loaded with the configuration's banner_code as its HTML data.
        assertEquals(config().getString("banner_code"), shadowOf(banner).getLastLoadDataWithBaseURL().data);

        View applist = menu.findViewById(R.id.applist);
        // Right after a resume the app list is visible but not yet animated; after 20 seconds of
        // clock time it is.
        controller.pause().resume();
        assertEquals(View.VISIBLE, applist.getVisibility());
        assertTrue(shadowOf(applist).getAnimations().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(shadowOf(applist).getAnimations().isEmpty());
        applist.performClick();
        assertEquals(config().getString("applist_url"), shown());

        // The second exit comes from a new menu after another init, and it shows url(1), so the
        // end-splash position has moved on from the first exit.
        assertEquals(url(0), exit(menu));
        assertEquals(url(1), exit(menu().get()));
    }

    @Test
    public void withoutServerAppBrainAndASavedOfflineEndSplash() throws Exception {
        ActivityController<MenuActivity> controller = menu();
        MenuActivity menu = controller.get();
        // With no server, the AppBrain view is shown and the Pandora banner stays hidden.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.appbiran).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.pandora_banner).getVisibility());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.GONE, menu.findViewById(R.id.applist).getVisibility());
        // No end splash is configured, so exit starts nothing.
        assertNull(exit(menu));

        // an offline end splash downloaded before, read again as a start without the server does
        new PrefsStore("splashOfflineJson").save("[{\"AdId\":\"5\",\"URL\":\"u\",\"Display\":\"offline\",\"MustNotAPP\":\"\","
                + "\"MustAPP\":\"\",\"uuid\":\"u5\",\"End_Middle\":\"both\",\"reqtime\":-1,\"mode\":\"html\"}]");
        // The cached page lives at getSplashFilePath(uuid) plus ".html", the same path rule
        // checked in parserSelectsAdsOfEveryKind.
        File cached = new File(ConfigState.getSplashFilePath("u5") + ".html");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "<p>ad</p>".getBytes());
        // The empty string makes the parser read the saved offline JSON. With End_Middle "both",
        // the single ad is added to the middle list as well.
        SplashJsonParser.loadSplashJson("");
        assertEquals(1, ConfigState.middleSplashList.size());
        assertEquals(Uri.fromFile(cached).toString(), exit(menu().get()));
    }

    @Test
    public void adsWhoseDownloadIsPendingAreCheckedOrPassedBy() throws Exception {
        server = PandoraServer.start();
        Pandora.init(RuntimeEnvironment.getApplication());
        waitLoaded();
        // Turns on the check of reqtime. The ad with reqtime "-1" counts as pending until it is
        // downloaded.
        ConfigState.reqTimeEnabled = true;
        String ready = "{\"URL\":\"" + url(3) + "\",\"End_Middle\":\"both\"}";
        String pending = "{\"URL\":\"" + url(0) + "\",\"End_Middle\":\"both\",\"reqtime\":\"-1\"}";
        SplashJsonParser.loadSplashJson("[" + ready + "," + pending + "]");
        // Index 0 is the ready ad. The next selection takes the pending one at index 1, because
        // the server is up and the download can happen now.
        assertEquals(0, ConfigState.endSplashIndex);
        // downloaded now, so taken at its place
        assertEquals(1, SplashJsonParser.selectNextEnd(true));
        assertEquals(1, SplashJsonParser.selectNextMiddle(true));

        // without a network the pending ad is passed by
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The pending ad is now first. With no active network, both indexes skip it to 1, and both
        // lists are still marked ready.
        SplashJsonParser.loadSplashJson("[" + pending + "," + ready + "]");
        assertEquals(1, ConfigState.endSplashIndex);
        assertEquals(1, ConfigState.middleSplashIndex);
        assertTrue(ConfigState.endSplashReady && ConfigState.middleSplashReady);
    }

    @Test
    public void parserSelectsAdsOfEveryKind() throws Exception {
        server = PandoraServer.start();
        Pandora.init(RuntimeEnvironment.getApplication());
        waitLoaded();
        // online end, end, middle, both; the offline end splash is only downloaded and saved
        assertEquals(Arrays.asList(url(0), url(1), url(3)), urls(ConfigState.endSplashList));
        assertEquals(Arrays.asList(url(2), url(3)), urls(ConfigState.middleSplashList));
        assertEquals(AdMode.html, ConfigState.endSplashList.get(0).mode);
        assertEquals(0, ConfigState.endSplashIndex);
        // Selection cycles through the list: 0, 1, 2, then back to 0 after the third end ad.
        // Middle goes 0, 1, 0.
        assertEquals(1, SplashJsonParser.selectNextEnd(true));
        assertEquals(2, SplashJsonParser.selectNextEnd(true));
        assertEquals(0, SplashJsonParser.selectNextEnd(true));
        assertEquals(0, ConfigState.middleSplashIndex);
        assertEquals(1, SplashJsonParser.selectNextMiddle(true));
        assertEquals(0, SplashJsonParser.selectNextMiddle(true));
        ConfigState.endSplashEnabled = false;
        ConfigState.middleSplashEnabled = false;
        // With a kind disabled, selection gives -1 no matter what the list holds.
        assertEquals(-1, SplashJsonParser.selectNextEnd(true));
        assertEquals(-1, SplashJsonParser.selectNextMiddle(true));
        ConfigState.endSplashEnabled = true;
        ConfigState.middleSplashEnabled = true;

        // The saved offline JSON holds the uuid that names the cached page, whose bytes must match
        // offline.html.
        JSONObject saved = new JSONArray(new PrefsStore("splashOfflineJson").load()).getJSONObject(0);
        File cached = new File(ConfigState.getSplashFilePath(saved.getString("uuid")) + ".html");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/pandora/offline.html")), Files.readAllBytes(cached.toPath()));
        SplashJsonParser.loadSplashJson("");
        assertEquals(Arrays.asList(url(4)), urls(ConfigState.endSplashList));
        assertTrue(ConfigState.endSplashReady);

        // MustAPP not installed: left out; unknown mode: image; no middle ad
        SplashJsonParser.loadSplashJson("[{\"URL\":\"a\",\"End_Middle\":\"end\",\"MustAPP\":\"com.example.absent\"},"
                + "{\"URL\":\"b\",\"End_Middle\":\"end\",\"mode\":\"video\"}]");
        assertEquals(Arrays.asList("b"), urls(ConfigState.endSplashList));
        assertEquals(AdMode.image, ConfigState.endSplashList.get(0).mode);
        assertEquals(-1, SplashJsonParser.selectNextMiddle(true));

        // Malformed input logs an error under the tag Pandora carrying the code the test looks
        // for, and empties the end list so selection gives -1.
        SplashJsonParser.loadSplashJson("{");
        assertTrue(ShadowLog.getLogsForTag("Pandora").stream().anyMatch(log -> log.msg.contains("1012")));
        assertTrue(ConfigState.endSplashList.isEmpty());
        assertEquals(-1, SplashJsonParser.selectNextEnd(true));
    }
}
