/*
 * Handles the buttons of the audio-processing screen by reading state fields of the
 * AudioDisposeActivity it holds: disposeType, encodeFormat, the fade values, speed and pitch, and
 * the effect selections. On a processing click it checks the user's choice for the current
 * disposeType. If nothing is chosen or nothing changed, it shows a toast and stops. Otherwise it
 * builds the completion dialog with createDeriveCompleteDialog on the calling thread and starts
 * the worker thread for that type, passing it the activity and that dialog.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.selrovio.eachtransfer.activity.AudioDisposeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several buttons. Mode 0 closes the screen, modes 1 and 2 open the fade-in/out
 * or speed/pitch dialog, and any other mode starts processing for the current disposeType.
 */
public final class AudioDisposeClickListener implements View.OnClickListener {
    public final AudioDisposeActivity activity;
    /**
     * Fixed per button at construction; the value selects the branch in onClick.
     */
    public final int mode;

    public AudioDisposeClickListener(AudioDisposeActivity audioDisposeActivity, int mode) {
        this.mode = mode;
        this.activity = audioDisposeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            // Modes 1 and 2 open the same dialogs and differ only in the boolean they pass: true
            // here and false in mode 2.
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only dispose types 1 and 6 open a dialog; every other type ignores the
                // click.
                switch (activity.disposeType) {
                    case 1:
                        activity.showFadeDialog(true);
                        break;
                    case 6:
                        activity.showSpeedPitchDialog(true);
                        break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                switch (activity.disposeType) {
                    case 1:
                        activity.showFadeDialog(false);
                        break;
                    case 6:
                        activity.showSpeedPitchDialog(false);
                        break;
                }
                break;
            // Covers mode 3 and every other value not matched above.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                switch (activity.disposeType) {
                    case 0:
                        // Format conversion needs a target format picked first; a null
                        // encodeFormat stops here before any dialog is created.
                        if (activity.encodeFormat == null) {
                            Toast.makeText(activity.getApplicationContext(), "未选择转换类型", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The dialog is created here, before the thread starts, and the same
                        // instance is handed to the thread.
                        Dialog dialog = activity.createDeriveCompleteDialog();
                        new FormatExportThread(activity, dialog).start();
                        return;
                    case 1:
                        // The fade values are scaled by 1000 before being compared with originalFadeInMs
                        // and originalFadeOutMs; for example, a fade-in of 2 matches a originalFadeInMs of
                        // 2000. When both match, no work starts.
                        if (activity.fadeInValue * 1000 == activity.originalFadeInMs && activity.fadeOutValue * 1000 == activity.originalFadeOutMs) {
                            Toast.makeText(activity.getApplicationContext(), "淡入淡出时间未变", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Fade and joining (types 1 and 2) overwrite encodeFormat with a fixed
                        // value, whatever the user picked earlier, before their threads start.
                        activity.encodeFormat = 65536;
                        Dialog dialog2 = activity.createDeriveCompleteDialog();
                        new FadeThread(activity, dialog2).start();
                        return;
                    case 2:
                        activity.encodeFormat = 65536;
                        Dialog dialog3 = activity.createDeriveCompleteDialog();
                        new JoinExportThread(activity, dialog3).start();
                        return;
                    // Separation (type 4) and noise reduction (type 9) need no selection and
                    // always start their thread; type 3 has no case and falls to default.
                    case 4:
                        Dialog dialog4 = activity.createDeriveCompleteDialog();
                        new SeparationThread(activity, dialog4).start();
                        return;
                    case 5:
                        if (activity.voiceType == null) {
                            Toast.makeText(activity.getApplicationContext(), "未选择变声类型", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Dialog dialog5 = activity.createDeriveCompleteDialog();
                        new VoiceChangeThread(activity, dialog5).start();
                        return;
                    case 6:
                        // Each nested ternary yields 0 only when the value equals exactly 1.0f, so
                        // the toast appears only when speed and pitch are both 1.0f. For example,
                        // speed 1.25f with pitch 1.0f starts the thread, and a NaN value also
                        // yields -1 and starts it.
                        if (((activity.speed > 1.0f ? 1 : (activity.speed == 1.0f ? 0 : -1)) == 0) && ((activity.pitch > 1.0f ? 1 : (activity.pitch == 1.0f ? 0 : -1)) == 0)) {
                            Toast.makeText(activity.getApplicationContext(), "变速变调无变化", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Dialog dialog6 = activity.createDeriveCompleteDialog();
                        new TempoPitchThread(activity, dialog6).start();
                        return;
                    case 7:
                        // Sound-field (type 7) and scene (type 8) processing each require their
                        // own selection to be non-null, mirroring the voice-type check above.
                        if (activity.soundFieldType == null) {
                            Toast.makeText(activity.getApplicationContext(), "未选择声场类型", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Dialog dialog7 = activity.createDeriveCompleteDialog();
                        new SoundFieldThread(activity, dialog7).start();
                        return;
                    case 8:
                        if (activity.sceneType == null) {
                            Toast.makeText(activity.getApplicationContext(), "未选择环境类型", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Dialog dialog8 = activity.createDeriveCompleteDialog();
                        new SceneFileThread(activity, dialog8).start();
                        return;
                    case 9:
                        Dialog dialog9 = activity.createDeriveCompleteDialog();
                        new NoiseReductionThread(activity, dialog9).start();
                        return;
                    // Type 3 and any type outside 0 to 9 ignore the click.
                    default:
                        return;
                }
        }
    }
}
