package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import java.util.Arrays;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.ui.launcher.LauncherActivity;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.main.MainActivity;
import com.elbebex.daemon.doubleprocess.PersistentService;
import com.elbebex.daemon.farmore.AssistService;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import com.tendcloud.tenddata.TalkingDataSDK;
import stubs.backend.BackendServer;
import unnamed.AdConfigCache;
import unnamed.PlaceholderItem;
import unnamed.PrefsHelper;
import unnamed.ShareHelper;
import unnamed.UpdateDialog;

/** The launch flow's ads, the ad config, the update and revoking consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private BackendServer backend;

    @After
    public void end() {
        if (backend != null) backend.stop();
        AppProcess.end();
    }

    /** A later launch (consent given) that waits on the splash until the ad config has come. */
    private Activity launchAgreed() throws Exception {
        ((TuTuApp) ApplicationProvider.getApplicationContext()).setAgreementVersion(1);
        Activity launcher = Screen.launch().get();
        await(() -> AdConfigCache.INSTANCE.get() != null);
        return launcher;
    }

    /**
     * A launch after the one on which the user agreed and the ad config came: the splash loads the slots of the
     * config that the app holds when it shows (the config that the launch itself asks for may come later).
     */
    private Activity launchAfterTheConfigCame() throws Exception {
        Activity first = Screen.launch().get();
        Screen.dialog().findViewById(StartTest.id(first, "agree_button")).performClick();
        await(() -> AdConfigCache.INSTANCE.get() != null);
        Screen.close();
        return Screen.launch().get();
    }

    /** From a later launch past the splash to the main screen (Screen takes the launcher off the screen). */
    private ActivityController<Activity> mainScreen() throws Exception {
        Activity launcher = launchAgreed();
        view(launcher, "skip_button").performClick();
        return Screen.nextController(launcher);
    }

    private Activity toMain() throws Exception {
        return mainScreen().get();
    }

    private static UpdateDialog updateDialog() {
        Dialog d = Screen.dialog();
        return d instanceof UpdateDialog ? (UpdateDialog) d : null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Screen.idle(Duration.ZERO);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static View view(Activity a, String id) {
        return a.findViewById(StartTest.id(a, id));
    }

    private static List<String> texts(Activity a) {
        return Screen.texts(a.getWindow().getDecorView());
    }

    @Test
    public void coldStartShowsTheSplashAdWithItsCountdownThenMain() throws Exception {
        backend = Backend.start();
        Activity launcher = launchAgreed();
        List<String> shown = texts(launcher);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("广告 · ")));
        assertTrue(shown.toString(), shown.contains("跳过 3"));
        Screen.idle(Duration.ofSeconds(1));
        assertTrue(texts(launcher).contains("跳过 2"));

        view(launcher, "skip_button").performClick();
        assertTrue(Screen.next(launcher) instanceof MainActivity);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theSplashLoadsTheSlotThatTheFetchedAdConfigNames() throws Exception {
        backend = Backend.startWith("ad_config.json", "{\"splashId\":\"slot-of-the-config\"}");
        Activity launcher = launchAfterTheConfigCame();
        assertTrue(texts(launcher).toString(), texts(launcher).contains("广告 · slot-of-the-config"));
    }

    @Test
    public void returningFromTheBackgroundPastTheThresholdShowsTheSplashAgain() throws Exception {
        backend = Backend.startWith("ad_config.json",
                "{\"splashId\":\"standin-splash\",\"launchAdIntervalSeconds\":1,\"adRequestIntervalSeconds\":0}");
        ActivityController<Activity> main = mainScreen();
        main.pause().stop();
        Thread.sleep(1100);
        main.restart().resume();
        Intent back = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("onForeground", false));

        Activity again = Screen.start(back).get();
        assertTrue(texts(again).toString(), texts(again).contains("广告 · standin-splash"));
    }

    @Test
    public void interstitialShowsOnTheMainScreenOnceTheFreeTimeIsOver() throws Exception {
        backend = Backend.start();
        PrefsHelper.INSTANCE.of(null).putLong("KEY_OPEN_APP_TIME", System.currentTimeMillis() / 1000 - 700);
        Activity main = toMain();

        Screen.idle(Duration.ofSeconds(3));
        assertTrue(texts(main).toString(), texts(main).contains("广告 · standin-interstitial"));
        assertNotNull(PrefsHelper.INSTANCE.of(null).getLongOrNull("KEY_AD_FULL_SCREEN_LAST_TIME"));
    }

    @Test
    public void mePageShowsItsBannerAdAndADislikeHidesIt() throws Exception {
        backend = Backend.start();
        Activity main = toMain();
        long shown = bannerEvents("ad_expose");
        long closed = bannerEvents("ad_close");
        view(main, "navigation_me").performClick();
        Screen.idle(Duration.ofSeconds(1));
        View frame = view(main, "ad_frame");
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertTrue(Screen.texts(frame).contains("广告 · standin-banner"));
        await(() -> bannerEvents("ad_expose") == shown + 1);

        Screen.withText(frame, "×").performClick();
        assertEquals(View.GONE, frame.getVisibility());
        await(() -> bannerEvents("ad_close") > closed);
    }

    /** The ad events of the Me page's banner that reached the analytics SDK. */
    private static long bannerEvents(String eventId) {
        return TalkingDataSDK.getEvents().stream()
                .filter(e -> eventId.equals(e.get("__eventId")) && "standin-banner".equals(e.get("code"))).count();
    }

    @Test
    public void wifiListRowsCarryFeedAds() throws Exception {
        backend = Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(WifiHomeTest.OPEN, WifiHomeTest.LIBRARY, WifiHomeTest.HOTEL));
        PrefsHelper.INSTANCE.of(null).putLong("KEY_OPEN_APP_TIME", System.currentTimeMillis() / 1000 - 3600);
        Activity main = toMain();
        await(() -> {
            WifiHomeTest.list(main).scrollToPosition(2);
            Screen.idle(Duration.ofMillis(500));
            return Screen.texts(WifiHomeTest.list(main)).contains("广告 · standin-feed");
        });
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        backend = Backend.start();
        Activity main = toMain();
        await(() -> updateDialog() != null);
        Dialog update = updateDialog();
        assertTrue(Screen.texts(update.getWindow().getDecorView()).contains("新版本：连接更稳定，短剧播放更流畅。"));
        assertEquals("below the minimum version: no way out", View.GONE, update.findViewById(StartTest.id(main, "cancel_button")).getVisibility());

        update.findViewById(StartTest.id(main, "confirm_button")).performClick();
        Intent[] install = new Intent[1];
        await(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(main.getFilesDir(), "net/app-latest.apk");
        assertEquals(Files.size(BackendServer.defaultDataDir().resolve("download/app-latest.apk")), apk.length());
    }

    @Test
    public void revokingConsentClosesTheAppAndTheNextLaunchAsksAgain() throws Exception {
        backend = Backend.start();
        Activity main = toMain();
        for (int i = 0; i < 6 && Screen.nextService() != null; i++) {} // keep-alive runs
        ShareHelper.INSTANCE.openUrl("https://static.app.example/privacy_policy.html", main);
        Activity web = Screen.next(main);
        WebView page = (WebView) view(web, "web_view");
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "隐私政策");
        Screen.idle(Duration.ZERO);

        Screen.withText(web.getWindow().getDecorView(), "撤回同意").performClick();
        Screen.withText(Screen.dialog().getWindow().getDecorView(), "撤回同意").performClick();
        assertEquals(0, TuTuApp.Companion.getInstance().getAgreementVersion());
        assertTrue(main.isFinishing() && web.isFinishing());
        // nothing of keep-alive runs on: no job, its services stopped, a screen-on starts nothing
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
        List<String> stopped = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) stopped.add(i.getComponent().getClassName());
        assertTrue(stopped.toString(), stopped.containsAll(List.of(PersistentService.class.getName(), AssistService.class.getName())));
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Screen.idle(Duration.ZERO);
        assertNull(shadowOf(app).getNextStartedService());

        Screen.launch();
        assertEquals("PrivacyDialog", Screen.dialog().getClass().getSimpleName());
    }

    // The rules the jobs rest on.

    @Test
    public void aSlotThatTheConfigLeavesEmptyLoadsTheBuiltInId() throws Exception {
        backend = Backend.startWith("ad_config.json", "{\"splashId\":\"\"}");
        Activity launcher = launchAfterTheConfigCame();
        assertTrue(texts(launcher).toString(), texts(launcher).contains("广告 · YOUR_SPLASH_SLOT_ID"));
    }

    @Test
    public void aSplashSoonAfterTheLastOneIsSkipped() throws Exception {
        backend = Backend.startWith("ad_config.json",
                "{\"splashId\":\"standin-splash\",\"launchAdIntervalSeconds\":1,\"adRequestIntervalSeconds\":300}");
        ActivityController<Activity> main = mainScreen();
        main.pause().stop();
        Thread.sleep(1100);
        main.restart().resume();
        Activity again = Screen.start(shadowOf(main.get()).getNextStartedActivity()).get();
        assertFalse(texts(again).contains("广告 · standin-splash"));
        Screen.idle(Duration.ofSeconds(1));
        assertTrue(Screen.next(again) instanceof MainActivity);
    }

    @Test
    public void listAdsWaitForTheUnlockTimeOfTheConfig() throws Exception {
        backend = Backend.start();
        MainActivity main = (MainActivity) toMain();
        Screen.idle(Duration.ofSeconds(2));
        assertFalse(main.shouldLoadWifiItemAd(new PlaceholderItem()));
        PrefsHelper.INSTANCE.of(null).putLong("KEY_OPEN_APP_TIME", System.currentTimeMillis() / 1000 - 3600);
        assertTrue(main.shouldLoadWifiItemAd(new PlaceholderItem()));
    }

    @Test
    public void backgroundThresholdAndFreeTime() throws Exception {
        backend = Backend.start();
        ActivityController<Activity> main = mainScreen();
        Screen.idle(Duration.ofSeconds(3));
        assertFalse("no interstitial on the first run", texts(main.get()).contains("广告 · standin-interstitial"));
        assertNotNull(PrefsHelper.INSTANCE.of(null).getLongOrNull("KEY_OPEN_APP_TIME"));

        main.pause().stop();
        main.restart().resume();
        assertNull("back within 300 s: no splash", shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void noNewerVersionNoDialogAndAManualCheckSaysSo() throws Exception {
        backend = Backend.startWith("app.json", "{\"latest\":{\"1\":\"1.0\",\"2\":1},\"min\":{\"1\":\"1.0\",\"2\":1},"
                + "\"description\":\"\",\"apk\":\"app-latest.apk\",\"channels\":[]}");
        Activity main = toMain();
        view(main, "navigation_me").performClick();
        Screen.idle(Duration.ZERO);
        view(main, "update_item").performClick();
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(updateDialog());
    }

    @Test
    public void aFailedDownloadOffersARetry() throws Exception {
        backend = Backend.start();
        Activity main = toMain();
        await(() -> updateDialog() != null);
        backend.stop();
        backend = null;
        View confirm = updateDialog().findViewById(StartTest.id(main, "confirm_button"));
        confirm.performClick();
        await(() -> "下载失败，点击重试".contentEquals(((android.widget.TextView) confirm).getText()));
        assertEquals(View.VISIBLE, confirm.getVisibility());
    }
}
