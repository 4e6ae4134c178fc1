package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.ui.launcher.TuTuApp;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppKernel;
import unnamed.PageIntent;
import unnamed.Router;

/** J52, J53, J54: the router and its deep links, the in-app web page and its bridges, hybrid pages. */
@RunWith(RobolectricTestRunner.class)
public class RouterWebTest {
    @After
    public void endProcess() {
        AppProcess.end();
    }

    /** Starts the app as a phone does, agreed, and returns its router. */
    static Router startApp() throws Exception {
        Backend.start();
        ((TuTuApp) ApplicationProvider.getApplicationContext()).setAgreementVersion(1);
        Activity launcher = Screen.launch().get();
        Screen.idle(Duration.ofSeconds(5));
        Screen.next(launcher);
        return Router.Companion.of(AppKernel.INSTANCE.current());
    }

    /** The router's link for the page, opened as a browser opens it: the activity the manifest names for it runs. */
    static Intent openLink(Router router, String pageId, Map<String, Object> params) {
        PageIntent page = new PageIntent();
        page.setPageId(pageId);
        page.setParams(params);
        Application app = ApplicationProvider.getApplicationContext();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(router.buildUrl(page)))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, found.size());
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(found.get(0).activityInfo.name);
            Robolectric.buildActivity(cls, view).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Screen.idle(Duration.ZERO);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void deepLinkOpensThePageOfItsId() throws Exception {
        Router router = startApp();
        assertEquals("com.dalvenix.ui.tools.SpeedTestActivity",
                openLink(router, "app_speed_check", Map.of()).getComponent().getClassName());
        Intent web = openLink(router, "web_page", Map.of("url", "http://127.0.0.1/page.html"));
        assertEquals("com.dalvenix.link.foundation.webengine.PageActivity", web.getComponent().getClassName());
        Intent movie = openLink(router, "app_movie", Map.of("movieID", 101));
        assertEquals("com.dalvenix.ui.main.MainActivity", movie.getComponent().getClassName());
        assertEquals(101, movie.getIntExtra("movie_id", 0));
        assertEquals("7", openLink(router, "app_video", Map.of("groupId", "7")).getStringExtra("video_id"));
        assertEquals(Uri.parse("http://127.0.0.1/x"), openLink(router, "open_app", Map.of("goto", "http://127.0.0.1/x")).getData());
        assertNull(openLink(router, "tips", Map.of("message", "hello")));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
