package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A toast-like popup added to an activity's window. The caller fills decorView and windowParams and
 * adds it through windowManager; running it (after duration ms, through handler) takes it away.
 */
public class ToastPopup<X extends ToastPopup<?>> implements Runnable {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final ViewGroup decorView;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    public int duration;
    public boolean isShowing;
    public OnToastListener listener;

    public interface OnToastListener {
        void onShow();
    }

    public ToastPopup(Activity activity) {
        this.context = activity;
        this.decorView = new FrameLayout(activity);
        this.windowManager = activity.getWindowManager();
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Applies windowParams to the popup while it is showing. */
    public void update() {
        if (isShowing) {
            windowManager.updateViewLayout(decorView, windowParams);
        }
    }

    public void requestUpdate() {
        update();
    }

    /** Takes the popup off the window. */
    @Override
    public void run() {
        handler.removeCallbacks(this);
        if (isShowing) {
            try {
                windowManager.removeViewImmediate(decorView);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            isShowing = false;
        }
    }
}
