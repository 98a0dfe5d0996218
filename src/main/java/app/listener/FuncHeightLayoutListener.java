/*
 * Limits the function panel on the audio processing screen to a maximum height each time the view
 * tree finishes a layout pass.
 */
package app.listener;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.activity.AudioDisposeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FuncHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AudioDisposeActivity activity;
    public final int maxHeight;

    @Override
    public final void onGlobalLayout() {
        AudioDisposeActivity audioDisposeActivity = this.activity;
        int maxHeight = this.maxHeight;
        Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
        // The panel is looked up by this id on every call, and only a panel taller than maxHeight
        // is changed.
        int funcViewId = R.id.fl_audio_dispose_func;
        // Caps the function panel at the given height
        if (((FrameLayout)audioDisposeActivity.findViewById(funcViewId)).getHeight() > maxHeight) {
            ((FrameLayout)audioDisposeActivity.findViewById(funcViewId)).getLayoutParams().height = maxHeight;
            ((FrameLayout)audioDisposeActivity.findViewById(funcViewId)).requestLayout();
        }
    }

    /**
     * maxHeight is in pixels, since it is compared with getHeight and written into the layout
     * params.
     */
    public FuncHeightLayoutListener(AudioDisposeActivity audioDisposeActivity, int maxHeight) {
        this.activity = audioDisposeActivity;
        this.maxHeight = maxHeight;
    }
}
