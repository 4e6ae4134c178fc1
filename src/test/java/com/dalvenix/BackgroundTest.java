package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.dalvenix.service.KaService;
import com.dalvenix.ui.launcher.LauncherActivity;
import com.elbebex.daemon.JobSchedulerService;
import com.elbebex.daemon.doubleprocess.PersistentService;
import com.elbebex.daemon.farmore.Assist1Service;
import com.elbebex.daemon.farmore.AssistService;
import com.elbebex.daemon.farmore.DaemonService;
import com.elbebex.daemon.farmore.ExportReceiver;
import java.time.Duration;
import org.robolectric.Shadows;
import unnamed.EventType;
import unnamed.ExecutorProvider;
import unnamed.LogEntry;
import unnamed.MonitorDispatcher;
import unnamed.PushMessage;
import com.dalvenix.init.DalveNixService;
import com.dalvenix.init.PushIntentService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** Push, keep-alive daemons, the daily active-user report, telemetry. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @After
    public void endProcess() {
        AppProcess.end();
    }

    /** Delivers one push event to the app's push service, as the push connection does, and runs what it starts. */
    static void push(String event, String value) {
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).clearStartedServices();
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
    public void aTokenHandedOverBeforeConsentIsSentOnlyOnceTheUserAgrees() throws Exception {
        BackendServer server = Backend.start();
        Activity launcher = Screen.launch().get();
        push("clientid", "cid-early");
        push("clientid", "cid-later");
        Thread.sleep(500);
        Screen.idle(Duration.ofSeconds(1));
        assertEquals("nothing is sent while the privacy dialog is up", 0, server.pushInfo().size());
        Screen.dialog().findViewById(StartTest.id(launcher, "agree_button")).performClick();
        awaitPushInfo(server, "cid-later");
        Thread.sleep(500);
        assertTrue("only the latest token is reported, as on", awaitPushInfo(server, "cid-later").get(0).getAsJsonObject().get("3").getAsBoolean());
    }

    /** The collector's events of the id, once the first has arrived. */
    static List<JsonObject> awaitEvents(BackendServer server, String eventId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<JsonObject> found = server.telemetry().stream()
                    .filter(e -> eventId.equals(e.get("eventId").getAsString())).collect(Collectors.toList());
            if (!found.isEmpty()) return found;
            Thread.sleep(50);
        }
        throw new AssertionError("no " + eventId + " event uploaded");
    }

    @Test
    public void daemonSignalStartsTheKeepAliveServices() throws Exception {
        BackendServer server = Backend.start();
        Screen.startAgreed();
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent().setClassName(app, ExportReceiver.class.getName()));
        Screen.idle(Duration.ZERO);

        assertTrue(Screen.nextService() instanceof DaemonService);
        assertTrue(Screen.nextService() instanceof KaService);
        assertTrue(Screen.nextService() instanceof PersistentService);
        assertEquals(1, Shadows.shadowOf(app).getBoundServiceConnections().size());
        JsonObject wake = awaitEvents(server, "open_app_ka").get(0);
        assertEquals(2, wake.get("openType").getAsInt());
    }

    @Test
    public void startEventsAreUploadedToTheCollector() throws Exception {
        BackendServer server = Backend.start();
        Screen.startAgreed();
        JsonObject launch = awaitEvents(server, "launcher").get(0);
        assertEquals("BIGDATA", launch.get("eventType").getAsString());
        assertEquals("prd", launch.get("environment").getAsString());
    }

    @Test
    public void keepAliveWaitsForConsent() throws Exception {
        Backend.start();
        Screen.launch();
        Application app = ApplicationProvider.getApplicationContext();
        app.sendBroadcast(new Intent().setClassName(app, ExportReceiver.class.getName()));
        Screen.idle(Duration.ZERO);
        assertTrue(Screen.nextService() instanceof DaemonService);
        assertNull("no keep-alive service before the app has started", Screen.nextService());
    }

    @Test
    public void agreeStartsKeepAliveAndNothingRunsBefore() throws Exception {
        BackendServer server = Backend.start();
        Activity launcher = Screen.launch().get();
        assertNull("nothing starts before consent", Screen.nextService());

        Screen.dialog().findViewById(StartTest.id(launcher, "agree_button")).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(JobSchedulerService.class.getName(), app.getSystemService(JobScheduler.class)
                .getAllPendingJobs().get(0).getService().getClassName());
        List<Class<?>> started = new java.util.ArrayList<>();
        for (Service s; started.size() < 6 && (s = Screen.nextService()) != null; ) {
            started.add(s.getClass());
        }
        assertTrue(started.toString(), started.containsAll(List.of(com.dalvenix.katool.impl.component.KaService.class,
                PersistentService.class, AssistService.class, Assist1Service.class, KaService.class)));
        assertEquals(1, awaitEvents(server, "open_app_ka").get(0).get("openType").getAsInt());
    }

    /** A launch with consent sends the day's "p" report. */
    @Test
    public void aLaunchSendsTheDaysActiveUserReport() throws Exception {
        BackendServer server = Backend.start();
        Screen.startAgreed();
        List<JsonObject> active = awaitEvents(server, "activeuser");
        assertTrue(active.toString(), active.stream().anyMatch(e -> "p".equals(e.get("scene").getAsString())));
    }

    @Test
    public void onlyBigDataEntriesReachTheCollector() throws Exception {
        BackendServer server = Backend.start();
        Screen.startAgreed();
        MonitorDispatcher.Companion.dispatchEvents(List.of(
                new LogEntry(EventType.EXCEPTION.getEventId(), Map.of("eventId", "probe_error")),
                new LogEntry(EventType.BIGDATA.getEventId(), Map.of("eventId", "probe_data"))));
        assertEquals(1, awaitEvents(server, "probe_data").size());
        assertTrue(server.telemetry().stream().noneMatch(e -> "probe_error".equals(e.get("eventId").getAsString())));
    }

    @Test
    public void goingOfflineSendsTheClientIdAsDisabled() throws Exception {
        BackendServer server = Backend.start();
        Screen.startAgreed();
        push("clientid", "cid-9");
        awaitPushInfo(server, "cid-9");
        push("online", "false");
        for (int i = 0; i < 100 && server.pushInfo().get(0).getAsJsonObject().get("3").getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertEquals("cid-9", server.pushInfo().get(0).getAsJsonObject().get("2").getAsString());
        assertFalse(server.pushInfo().get(0).getAsJsonObject().get("3").getAsBoolean());
    }
}
