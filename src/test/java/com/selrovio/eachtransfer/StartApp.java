package com.selrovio.eachtransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The README's start command: starts the loopback stand-in server, launches the manifest's launcher
 * activity under Robolectric, lets the main looper run and prints the activity in front and the texts on
 * its screen (and the views inside its FL_* ad containers). -Dclicks=a,b,... clicks the views with those
 * id names (in the dialog in front, else in the activity), printing the screen after each; "name#i" clicks
 * the i-th view with that id (or the i-th row of a list with that id), "long:name" long-presses,
 * "link:name#i" taps the i-th link in that view's text, "text:words" clicks the view showing those
 * words, "wait:name" runs the looper until that view shows (at most 2 minutes), "allow"/"deny" answer
 * the last permission request, "slide:name=v" sets a slider, "drag:name#i-j" drags row i of a list past
 * row j, and "back" presses Back; a new toast is printed with the screen;
 * an activity started on the way comes to the front, and one that finishes hands its result to the one
 * below it, which comes back to the front. A second instance on this machine leaves port 8090 to the first.
 * -Dprepare=Class,Class runs those Runnables in order (e.g. one that puts media in the content
 * providers) before the launch. A launcher: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    Activity front;
    int toasts;
    Intent outside;
    List<Activity> below = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        try {
            stubs.LoopbackServer.start();
        } catch (java.net.BindException e) {
            System.out.println("== port 8090 is served by another instance");
        }
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        for (String prepare : System.getProperty("prepare", "").split(",")) {
            if (!prepare.isEmpty()) ((Runnable) Class.forName(prepare).getDeclaredConstructor().newInstance()).run();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        front = start(intent);
        run();
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.isEmpty()) continue;
            System.out.println("> click " + name);
            if (name.equals("back")) front.onBackPressed();
            else if (name.equals("allow") || name.equals("deny")) answer(name.equals("allow"));
            else if (name.startsWith("long:")) find(name.substring(5)).performLongClick();
            else if (name.startsWith("wait:")) for (int i = 0; i < 1200 && find(name.substring(5)) == null; i++) step();
            else if (name.startsWith("slide:")) ((com.google.android.material.slider.Slider) find(name.substring(6).split("=")[0])).setValue(Float.parseFloat(name.split("=")[1]));
            else if (name.startsWith("drag:")) drag(name.substring(5).split("-")[0], Integer.parseInt(name.split("-")[1]));
            else if (name.startsWith("link:")) link((TextView) find(name.substring(5).split("#")[0]), Integer.parseInt(name.split("#")[1]));
            else if (find(name).getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) find(name).getParent();
                list.performItemClick(find(name), list.getPositionForView(find(name)), 0);
            } else find(name).performClick();
            run();
        }
    }

    void run() throws Exception {
        for (int i = 0; i < Integer.getInteger("idle", 3000) / 100; i++) step();
        System.out.println("== front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.shownToastCount() > toasts) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        System.out.println("-- screen:");
        print(front.getWindow().getDecorView());
    }

    void step() throws Exception {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(front).getNextStartedActivity();
        if (next != null && next.getComponent() == null) System.out.println("== started: " + (outside = next));
        if (next != null && next.getComponent() != null) {
            below.add(front);
            front = start(next);
        } else if (front.isFinishing() && !below.isEmpty()) {
            Activity done = front;
            front = below.remove(below.size() - 1);
            try {
                shadowOf(front).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
            }
        }
    }

    /**
     * "allow"/"deny": answers the all-files access page last opened, else the front activity's last
     * permission request, as the user would.
     */
    void answer(boolean allow) {
        if (outside != null && android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(outside.getAction())) {
            // the all-files access page: the user switches it on (or leaves it off) and comes back
            shadowOf(front.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    front.getApplicationInfo().uid, front.getPackageName(), allow ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
            shadowOf(front).receiveResult(outside, Activity.RESULT_OK, null);
            outside = null;
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(front).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allow) shadowOf(front.getApplication()).grantPermissions(request.requestedPermissions);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // the prompt's answer comes back as the system sends it, which also ends the pending request
        shadowOf(front).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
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

    /** The visible views inside an ad container (FL_*): class name and size, nested ones in brackets. */
    static String views(ViewGroup g) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE) continue;
            s.append(" ").append(c.getClass().getSimpleName()).append(" ").append(c.getWidth()).append("x").append(c.getHeight());
            if (c instanceof ViewGroup && ((ViewGroup) c).getChildCount() > 0) s.append(" [").append(views((ViewGroup) c)).append(" ]");
        }
        return s.toString();
    }

    /** "drag:name#i-j": drags row i of the list with that id by long press and moves it past row j. */
    void drag(String row, int to) throws Exception {
        View from = find(row), target = find(row.split("#")[0] + "#" + to);
        RecyclerView list = (RecyclerView) from.getParent();
        long down = android.os.SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        x += 1.5f * (target.getLeft() - from.getLeft());
        y += 1.5f * (target.getTop() - from.getTop());
        for (int action : new int[]{android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** "link:name#i": taps the i-th link (ClickableSpan) in the text of the view with that id. */
    static void link(TextView v, int index) {
        ((android.text.Spanned) v.getText()).getSpans(0, v.length(), android.text.style.ClickableSpan.class)[index].onClick(v);
    }

    static void print(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        if (v.getVisibility() != View.VISIBLE || xy[0] < 0 || xy[0] >= v.getRootView().getWidth()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            System.out.println("  " + id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup && v.getId() >>> 24 == 0x7f && v.getResources().getResourceEntryName(v.getId()).startsWith("FL_")) {
            System.out.println("  " + v.getResources().getResourceEntryName(v.getId()) + ":" + views((ViewGroup) v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
