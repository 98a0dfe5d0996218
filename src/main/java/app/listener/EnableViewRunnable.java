/*
 * Re-enables the stored TextView when run; the MainActivity argument is accepted but not kept.
 */
package app.listener;

import android.widget.TextView;

import com.selrovio.eachtransfer.activity.MainActivity;

public class EnableViewRunnable implements Runnable {
    public final TextView view;

    public EnableViewRunnable(MainActivity activity, TextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setEnabled(true);
    }
}
