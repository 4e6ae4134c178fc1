package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.ui.launcher.LauncherActivity;
import java.time.Duration;
import org.robolectric.Shadows;
import unnamed.ExecutorProvider;
import unnamed.PushMessage;
import com.dalvenix.init.DalveNixService;
import com.dalvenix.init.PushIntentService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** J55, J56, J58: push, keep-alive daemons, telemetry. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @After
    public void endProcess() {
        AppProcess.end();
    }

    /** Delivers one push event to the app's push service, as the push connection does, and runs what it starts. */
    static void push(String event, String value) {
        Intent intent = new Intent().putExtra(GTIntentService.EXTRA_EVENT, event).putExtra(GTIntentService.EXTRA_VALUE, value);
        Robolectric.buildService(DalveNixService.class, intent).create().startCommand(0, 1);
        assertTrue(Screen.nextService() instanceof PushIntentService);
    }

    static JsonArray awaitPushInfo(BackendServer server, String token) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            JsonArray info = server.pushInfo();
            if (info.size() > 0 && info.get(0).getAsJsonObject().get("2").getAsString().equals(token)) return info;
            Thread.sleep(50);
        }
        throw new AssertionError("token not reported: " + token);
    }

    @Test
    public void pushTokensReachTheAppAndAreReportedPerChannel() throws Exception {
        BackendServer server = Backend.start();
        Screen.startAgreed();

        push("clientid", "cid-42");
        JsonArray info = awaitPushInfo(server, "cid-42");
        assertEquals(0, info.get(0).getAsJsonObject().get("1").getAsInt());
        List<String> tags = PushManager.getInstance().getTagCalls().get(0);
        assertEquals(3, tags.size());

        push("devicetoken", "HW_token7");
        info = awaitPushInfo(server, "HW_token7");
        assertEquals(1, info.get(0).getAsJsonObject().get("1").getAsInt());
        assertTrue("the new token is sent as enabled", info.get(0).getAsJsonObject().get("3").getAsBoolean());

        ExecutorProvider.INSTANCE.get(null).handleMessage(new PushMessage());
        Screen.idle(Duration.ZERO);
        NotificationManager nm = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        Notification shown = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("push_app", shown.getChannelId());
        assertEquals(LauncherActivity.class.getName(),
                Shadows.shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void startEventsAreUploadedToTheCollector() throws Exception {
        BackendServer server = Backend.start();
        Screen.startAgreed();
        for (int i = 0; i < 100 && server.telemetry().stream().noneMatch(e -> "launcher".equals(e.get("eventId").getAsString())); i++) {
            Thread.sleep(50);
        }
        JsonObject launch = server.telemetry().stream().filter(e -> "launcher".equals(e.get("eventId").getAsString())).findFirst().get();
        assertEquals("BIGDATA", launch.get("eventType").getAsString());
        assertEquals("prd", launch.get("environment").getAsString());
    }
}
