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

    /** Resolves the MAIN/LAUNCHER activity through the PackageManager and runs it to resumed. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        String cls = found.get(0).activityInfo.name;
        Intent launch = new Intent(main).setClassName(ctx, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(cls), launch).setup();
        idle(Duration.ZERO);
        return c;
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
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(by);
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The activity the app started last, built and resumed the way the system would. */
    public static Activity next(Activity from) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(i.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, i).setup().get();
            idle(Duration.ZERO);
            return a;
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
