package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.log.LogActivity;
import com.dalvenix.ui.log.LogFileActivity;
import com.dalvenix.ui.login.LoginActivity;
import com.dalvenix.ui.main.MainActivity;
import com.dalvenix.ui.setting.AdRecommendActivity;
import com.dalvenix.ui.web.WebActivity;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import unnamed.ContentMovieFragment;

/** The Me tab of the main screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private BackendServer backend;
    private TuTuApp app;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        app = (TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        app.setAgreementVersion(1);
    }

    @After
    public void endProcess() {
        AppProcess.end();
        backend.stop();
    }

    /** Starts the app and opens the Me tab of the main screen. */
    static Activity openMe() throws Exception {
        Activity launcher = Screen.launch().get();
        Screen.idle(Duration.ofSeconds(5));
        Activity main = Screen.next(launcher);
        assertTrue(main instanceof MainActivity);
        main.findViewById(id(main, "navigation_me")).performClick();
        Screen.idle(Duration.ZERO);
        return main;
    }

    static Activity tap(Activity on, String viewId) {
        on.findViewById(id(on, viewId)).performClick();
        Screen.idle(Duration.ZERO);
        return Screen.next(on);
    }

    /** The latest toast once it reads text, or after 5 s; the reply to a request comes on a worker thread. */
    static String awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Screen.idle(Duration.ZERO);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        Activity form = tap(openMe(), "feedback_item");
        ((EditText) form.findViewById(id(form, "content_input"))).setText("视频加载太慢");
        ((EditText) form.findViewById(id(form, "contact_input"))).setText("13800000000");
        Screen.idle(Duration.ofMillis(100));
        assertFalse(form.findViewById(id(form, "submit_button")).isEnabled());
        form.findViewById(id(form, "male_radio")).performClick();
        Screen.idle(Duration.ofMillis(100));
        assertTrue(form.findViewById(id(form, "submit_button")).isEnabled());

        form.findViewById(id(form, "submit_button")).performClick();
        assertTrue(form.isFinishing());
        assertEquals(app.getString(R.string.feed_back_commit_success), awaitToast(app.getString(R.string.feed_back_commit_success)));
        List<JsonObject> sent = backend.feedbacks();
        assertEquals(1, sent.size());
        assertEquals("视频加载太慢", sent.get(0).get("content").getAsString());
        assertEquals("MALE", sent.get(0).get("gender").getAsString());
    }

    @Test
    public void feedbackTheServerDidNotTakeIsReported() throws Exception {
        Activity form = tap(openMe(), "feedback_item");
        ((EditText) form.findViewById(id(form, "content_input"))).setText("闪退");
        ((EditText) form.findViewById(id(form, "contact_input"))).setText("qq 10001");
        form.findViewById(id(form, "male_radio")).performClick();
        backend.stop();

        form.findViewById(id(form, "submit_button")).performClick();
        assertEquals(app.getString(R.string.commit_failed), awaitToast(app.getString(R.string.commit_failed)));
    }

    @Test
    public void policyAndDisclosurePagesOpenInTheWebPage() throws Exception {
        Activity main = openMe();
        Activity about = tap(main, "about_item");
        assertTrue(about instanceof WebActivity);
        assertEquals("https://static.company.example/aboutus_app.html", about.getIntent().getStringExtra("url"));

        Activity list = tap(main, "show_list_item");
        Activity sdk = tap(list, "sdk_list_item");
        assertEquals("https://static.vendor.example/sdk/cn.html",
                Shadows.shadowOf((android.webkit.WebView) sdk.findViewById(id(sdk, "web_view"))).getLastLoadedUrl());
    }

    @Test
    public void personalisedAdSwitchIsKept() throws Exception {
        Activity list = tap(openMe(), "show_list_item");
        Activity ads = tap(tap(list, "ai_recommend_item"), "ad_recommend_entry");
        CompoundButton sw = ads.findViewById(id(ads, "ad_recommend_switch"));
        assertTrue("on until the user turns it off", sw.isChecked());
        sw.performClick();

        Activity again = Robolectric.buildActivity(AdRecommendActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(id(again, "ad_recommend_switch"))).isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCacheAfterConfirming() throws Exception {
        File cached = new File(app.getCacheDir(), "img/cover.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        Activity main = openMe();
        main.findViewById(id(main, "clear_cache_item")).performClick();
        Dialog confirm = Screen.dialog();
        assertNotNull(confirm);
        assertTrue(cached.exists());

        confirm.findViewById(id(main, "confirm_button")).performClick();
        assertFalse(cached.exists());
        assertEquals(app.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlaybackSwitchIsRestoredOnTheNextStart() throws Exception {
        Activity main = openMe();
        CompoundButton sw = main.findViewById(id(main, "setting_switch"));
        assertTrue(sw.isChecked());
        sw.performClick();

        Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        next.findViewById(id(next, "navigation_me")).performClick();
        assertFalse(((CompoundButton) next.findViewById(id(next, "setting_switch"))).isChecked());

        next.findViewById(id(next, "navigation_video")).performClick();
        VideoTest.settle();
        ContentMovieFragment feed = VideoTest.find((MainActivity) next, ContentMovieFragment.class);
        assertTrue("the feed still lists the dramas", Screen.texts(feed.requireView()).contains("长安旧梦 [全30集]"));
    }

    @Test
    public void theAppsLogIsListedSharedAndShown() throws Exception {
        Activity files = tap(openMe(), "log_item");
        assertTrue(files instanceof LogFileActivity);
        RecyclerView list = files.findViewById(id(files, "recycler_view"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Intent chooser = Shadows.shadowOf(files).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        list.getChildAt(0).performLongClick();
        Activity shown = Screen.next(files);
        assertTrue(shown instanceof LogActivity);
        String text = Screen.texts(shown.getWindow().getDecorView()).toString();
        assertTrue(text, text.contains("MainActivity: setupTeenagerMode: runtime"));
    }

    @Test
    public void loginScreenOpensWithItsViewModel() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.viewModel);
        assertTrue(Screen.texts(login.getWindow().getDecorView()).contains("登录"));
    }
}
