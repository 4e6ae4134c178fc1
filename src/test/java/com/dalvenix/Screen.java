package com.dalvenix;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a phone's home screen does, and reads what its screen shows. */
public final class Screen {
    private Screen() {}

    /** The launcher of this launch, taken off the screen by idle soon after it finishes, as a phone does. */
    private static ActivityController<Activity> launcher;
    /** The launcher taken off the screen; it stops once the next activity shows. */
    private static ActivityController<Activity> finished;
    private static final List<ActivityController<Activity>> started = new ArrayList<>();

    /** Resolves the MAIN/LAUNCHER activity through the PackageManager and runs it to resumed. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        String cls = found.get(0).activityInfo.name;
        Intent launch = new Intent(main).setClassName(ctx, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(cls), launch);
        started.add(c);
        launcher = c.setup();
        idle(Duration.ZERO);
        return c;
    }

    /** Closes every activity started here, last first, as the system does when the task is closed. */
    public static void close() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<Activity> c = started.get(i);
            if (!c.get().isDestroyed() && c.get().getWindow().getDecorView().isAttachedToWindow()) c.pause().stop().destroy();
        }
        started.clear();
        launcher = null;
        finished = null;
    }

    /** A later launch (consent given): the launcher runs and hands over to the main screen, which it returns. */
    public static Activity startAgreed() throws ClassNotFoundException {
        ((com.dalvenix.ui.launcher.TuTuApp) ApplicationProvider.getApplicationContext()).setAgreementVersion(1);
        Activity launcher = launch().get();
        idle(Duration.ofSeconds(5));
        return next(launcher);
    }

    /** Runs the service the app started last, as the system would (created, then its start command); null if none. */
    public static Service nextService() {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent i = Shadows.shadowOf((android.app.Application) ctx).getNextStartedService();
        if (i == null) return null;
        String name = i.getComponent() != null ? i.getComponent().getClassName()
                : ctx.getPackageManager().resolveService(i, 0).serviceInfo.name;
        try {
            @SuppressWarnings("unchecked")
            Class<Service> cls = (Class<Service>) Class.forName(name);
            Service s = Robolectric.buildService(cls, i).create().startCommand(0, 1).get();
            idle(Duration.ZERO);
            return s;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's due tasks, after moving the clock on by the given time. */
    public static void idle(Duration by) {
        Duration step = Duration.ofMillis(100);
        for (Duration left = by; ; left = left.minus(step)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(left.compareTo(step) < 0 ? left : step);
            leave();
            if (left.compareTo(step) <= 0) break;
        }
    }

    /** A launcher that finished leaves the screen (its splash ad stops with it); it stops once the next activity shows. */
    private static void leave() {
        if (launcher != null && launcher.get().isFinishing()) {
            View decor = launcher.get().getWindow().getDecorView();
            if (decor.isAttachedToWindow()) launcher.get().getWindowManager().removeViewImmediate(decor);
            finished = launcher;
            launcher = null;
        }
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The activity the app started last, built and resumed the way the system would. */
    public static Activity next(Activity from) {
        ActivityController<Activity> c = nextController(from);
        return c == null ? null : c.get();
    }

    /** Like next, with the controller that moves the activity on through its lifecycle. */
    public static ActivityController<Activity> nextController(Activity from) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        return i == null ? null : start(i);
    }

    /** Builds and resumes the activity of an intent the app started. */
    public static ActivityController<Activity> start(Intent i) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(i.getComponent().getClassName());
            leave();
            ActivityController<Activity> c = Robolectric.buildActivity(cls, i);
            started.add(c);
            c.setup();
            if (finished != null) {
                finished.pause().stop();
                finished = null;
            }
            idle(Duration.ZERO);
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every visible text under the view, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first visible view whose text is the given one. */
    public static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
