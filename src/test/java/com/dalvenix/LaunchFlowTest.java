package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.ui.launcher.LauncherActivity;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.main.MainActivity;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.backend.BackendServer;
import unnamed.AdConfig;
import unnamed.AdConfigCache;
import unnamed.AdConfigProvider;
import unnamed.AdSlotConfig;
import unnamed.PrefsHelper;

/** J2, J3, J5-J8, J59: the launch flow's ads, the ad config, the update and revoking consent. */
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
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
    public void adConfigComesFromTheBackendAndNamesTheSlots() throws Exception {
        backend = Backend.start();
        launchAgreed();
        AdSlotConfig slots = AdSlotConfig.Companion.get(AdConfigProvider.Companion.get(null));
        assertEquals("standin-splash", slots.splashSlot().codeId());
        assertEquals("standin-interstitial", slots.fullScreenVideoSlot().codeId());
        assertEquals("standin-banner", slots.mePageAd().codeId());
        assertEquals(600L, AdConfigProvider.Companion.get(null).openFreeAdTime());
    }

    // The rules the jobs rest on.

    @Test
    public void slotsTakeTheConfiguredIdElseTheBuiltInOne() throws Exception {
        backend = Backend.start();
        launchAgreed();
        AdConfigCache.INSTANCE.save(new Gson().fromJson("{\"interstitialId\":\"x\",\"splashId\":\"\"}", AdConfig.class));
        AdSlotConfig slots = AdSlotConfig.Companion.get(AdConfigProvider.Companion.get(null));
        assertEquals("x", slots.fullScreenVideoSlot().codeId());
        assertEquals("YOUR_SPLASH_SLOT_ID", slots.splashSlot().codeId());
        assertEquals(600L, AdConfigProvider.Companion.get(null).adInterval());
    }

    @Test
    public void backgroundThresholdAndFreeTime() throws Exception {
        backend = Backend.start();
        Activity launcher = launchAgreed();
        view(launcher, "skip_button").performClick();
        ActivityController<Activity> main = Screen.nextController(launcher);
        Screen.idle(Duration.ofSeconds(3));
        assertFalse("no interstitial on the first run", texts(main.get()).contains("广告 · standin-interstitial"));
        assertNotNull(PrefsHelper.INSTANCE.of(null).getLongOrNull("KEY_OPEN_APP_TIME"));

        main.pause().stop();
        main.restart().resume();
        assertNull("back within 300 s: no splash", shadowOf(main.get()).getNextStartedActivity());
    }
}
