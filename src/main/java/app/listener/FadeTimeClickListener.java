/*
 * Applies a value chosen in a bottom sheet to the audio processing screen and then closes the
 * sheet. In mode 0 the float holder goes to the speed field, or to the pitch field when fadeIn is
 * false. It is shown with an x suffix in the fade-in or fade-out label. In mode 1 the integer
 * holder counts seconds and becomes the fade-in or fade-out time, shown with an S suffix. That
 * happens only if it is shorter than the audio length; otherwise a toast appears and nothing
 * changes.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.activity.AudioDisposeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FadeTimeClickListener implements View.OnClickListener {
    /**
     * Chooses which activity field and label receive the value: the fade-in side when true, the
     * fade-out side when false.
     */
    public final boolean fadeIn;
    public final AudioDisposeActivity activity;
    /**
     * Holds a Ref.FloatRef when mode is 0 and a Ref.IntRef when mode is 1. onClick casts by
     * mode, so the constructors must keep this pairing.
     */
    public final Object value;
    /**
     * Dismissed after a value is applied; left open when mode 1 rejects the value.
     */
    public final BottomSheetDialog dialog;
    // 0: applies a multiplier value, 1: applies a fade time in seconds
    public final int mode;

    @Override
    public final void onClick(View view) {
        boolean fadeIn = this.fadeIn;
        // Mode 0 returns inside the switch; case 1 and any other mode run the seconds branch
        // below.
        switch (this.mode) {
            case 0: {
                AudioDisposeActivity audioDisposeActivity = this.activity;
                Ref.FloatRef floatValue = (Ref.FloatRef)this.value;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
                Intrinsics.checkNotNullParameter(floatValue, "$mValue");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                // Mode 0 reuses the fade-in and fade-out labels to show speed and pitch.
                if (fadeIn) {
                    audioDisposeActivity.speed = floatValue.element;
                    ((TextView)audioDisposeActivity.findViewById(R.id.tv_audio_dispose_fade_in_time)).setText(audioDisposeActivity.speed + " x");
                } else {
                    audioDisposeActivity.pitch = floatValue.element;
                    ((TextView)audioDisposeActivity.findViewById(R.id.tv_audio_dispose_fade_out_time)).setText(audioDisposeActivity.pitch + " x");
                }
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: 
        }
        AudioDisposeActivity audioDisposeActivity = this.activity;
        Ref.IntRef fadeValueHolder = (Ref.IntRef)this.value;
        boolean fadeInSelected = fadeIn;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        Intrinsics.checkNotNullParameter(audioDisposeActivity, "this$0");
        Intrinsics.checkNotNullParameter(fadeValueHolder, "$mFadeTime");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        // Seconds are scaled by 1000 before the comparison with audioLength; for example a length
        // of 5000 rejects 5 (5000 is not smaller) but accepts 4 (4000).
        if (audioDisposeActivity.audioLength <= fadeValueHolder.element * 1000) {
            // The dialog stays open so another value can be picked.
            Toast.makeText(audioDisposeActivity.getApplicationContext(), "\u6de1\u5165\u6de1\u51fa\u65f6\u95f4\u9700\u5c0f\u4e8e\u97f3\u9891\u65f6\u957f", Toast.LENGTH_SHORT).show();
        } else {
            if (fadeInSelected) {
                audioDisposeActivity.fadeInValue = fadeValueHolder.element;
                ((TextView)audioDisposeActivity.findViewById(R.id.tv_audio_dispose_fade_in_time)).setText(audioDisposeActivity.fadeInValue + " S");
            } else {
                audioDisposeActivity.fadeOutValue = fadeValueHolder.element;
                ((TextView)audioDisposeActivity.findViewById(R.id.tv_audio_dispose_fade_out_time)).setText(audioDisposeActivity.fadeOutValue + " S");
            }
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Holder before fadeIn selects mode 1; fadeIn first with a float holder selects mode 0.
     */
    public FadeTimeClickListener(AudioDisposeActivity audioDisposeActivity, Ref.IntRef fadeValueHolder, boolean fadeIn, BottomSheetDialog bottomSheetDialog) {
        this.mode = 1;
        this.activity = audioDisposeActivity;
        this.value = fadeValueHolder;
        this.fadeIn = fadeIn;
        this.dialog = bottomSheetDialog;
    }

    public FadeTimeClickListener(boolean fadeIn, AudioDisposeActivity audioDisposeActivity, Ref.FloatRef floatValue, BottomSheetDialog bottomSheetDialog) {
        this.mode = 0;
        this.fadeIn = fadeIn;
        this.activity = audioDisposeActivity;
        this.value = floatValue;
        this.dialog = bottomSheetDialog;
    }
}
