package com.selrovio.eachtransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the loopback stand-in server, launches the manifest's launcher
 * activity under Robolectric, lets the main looper run and prints the activity in front and the texts on
 * its screen. -Dclicks=a,b,... clicks the views with those id names (in the dialog in front, else in the
 * activity), printing the screen after each; "name#i" clicks the i-th view with that id (or the i-th row of
 * a list with that id), "long:name" long-presses, "text:words" clicks the view showing those words and
 * "back" presses Back; an activity started on the way comes to the front. -Dprepare=Class runs that
 * Runnable (e.g. one that puts media in the content providers) before the launch. A launcher: it asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    Activity front;

    public static void main(String[] args) throws Exception {
        stubs.LoopbackServer.start();
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        if (System.getProperty("prepare") != null) {
            ((Runnable) Class.forName(System.getProperty("prepare")).getDeclaredConstructor().newInstance()).run();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        front = start(intent);
        run();
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.isEmpty()) continue;
            System.out.println("> click " + name);
            if (name.equals("back")) front.onBackPressed();
            else if (name.startsWith("long:")) find(name.substring(5)).performLongClick();
            else find(name).performClick();
            run();
        }
    }

    void run() throws Exception {
        for (int i = 0; i < Integer.getInteger("idle", 3000) / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = start(next);
            }
        }
        System.out.println("== front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog:");
            print(dialog.getWindow().getDecorView());
        }
        System.out.println("-- screen:");
        print(front.getWindow().getDecorView());
    }

    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    View find(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        View v = root != null ? find(root, name) : null;
        return v != null ? v : find(front.getWindow().getDecorView(), name);
    }

    View find(View root, String name) {
        String[] parts = name.split("#");
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        List<View> found = new ArrayList<>();
        collect(root, parts[0], found);
        if (found.size() == 1 && found.get(0) instanceof ViewGroup && parts.length > 1) {
            ViewGroup list = (ViewGroup) found.get(0);
            if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(index);
            return list.getChildAt(index);
        }
        return found.size() > index ? found.get(index) : null;
    }

    void collect(View v, String name, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (name.startsWith("text:") ? v instanceof TextView && ((TextView) v).getText().toString().equals(name.substring(5))
                : v.getId() > 0 && v.getId() == front.getResources().getIdentifier(name, "id", front.getPackageName())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), name, found);
        }
    }

    static void print(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        if (v.getVisibility() != View.VISIBLE || xy[0] < 0 || xy[0] >= v.getRootView().getWidth()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            System.out.println("  " + id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
