/*
 * Mirrors a bottom-sheet slider into a shared holder and a label in the sheet. Mode 0 stores the
 * raw float and shows it with an x suffix. Mode 1 truncates it to whole seconds, stores that and
 * shows it with an S suffix.
 */
package app.listener;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.selrovio.eachtransfer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FadeSliderChangeListener implements Slider.OnChangeListener {
    public final BottomSheetDialog dialog;
    /**
     * Holds a Ref.FloatRef for mode 0 and a Ref.IntRef for mode 1. The casts below depend on
     * this pairing.
     */
    public final Object value;
    // 0: tracks a multiplier value, 1: tracks a fade time in seconds
    public final int mode;

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // Case 1 and any other mode fall through to the integer branch after the switch.
        switch (this.mode) {
            case 0: {
                Ref.FloatRef floatValue = (Ref.FloatRef)this.value;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                Intrinsics.checkNotNullParameter(floatValue, "$mValue");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                ((TextView)bottomSheetDialog.findViewById(R.id.tv_dl_audio_fade_time)).setText(value + " x");
                floatValue.element = value;
                return;
            }
            case 1: 
        }
        Ref.IntRef fadeValueHolder = (Ref.IntRef)this.value;
        Intrinsics.checkNotNullParameter(fadeValueHolder, "$mFadeTime");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // The cast drops the fraction toward zero, so 2.7 becomes 2, and the label shows this
        // stored integer rather than the slider value.
        fadeValueHolder.element = (int)value;
        ((TextView)bottomSheetDialog.findViewById(R.id.tv_dl_audio_fade_time)).setText(fadeValueHolder.element + "  S");
    }

    /**
     * Argument order tells the two constructors apart: dialog first selects mode 0, and holder
     * first selects mode 1.
     */
    public FadeSliderChangeListener(BottomSheetDialog bottomSheetDialog, Ref.FloatRef floatValue) {
        this.mode = 0;
        this.dialog = bottomSheetDialog;
        this.value = floatValue;
    }

    public FadeSliderChangeListener(Ref.IntRef fadeValueHolder, BottomSheetDialog bottomSheetDialog) {
        this.mode = 1;
        this.value = fadeValueHolder;
        this.dialog = bottomSheetDialog;
    }
}
