/*
 * Reacts to clicks on the audio picker screen. Mode 0 closes the screen. Any other mode first
 * needs at least one selected audio and a screen type from 0 to 10. It then opens the processing
 * screen with that type. Type 2 passes the whole selection through the shared holder list, and
 * every other type passes the first item's path and length as extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.selrovio.eachtransfer.activity.AudioDisposeActivity;
import com.selrovio.eachtransfer.activity.ChooseAudioActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.support.ActivityHolder;

public final class ChooseAudioClickListener implements View.OnClickListener {
    public final ChooseAudioActivity activity;
    // 0: closes the screen, otherwise opens the selected audio for processing
    public final int mode;

    @Override
    public final void onClick(View view) {
        int audioType;
        Intent intent;
        ChooseAudioActivity chooseAudioActivity = this.activity;
        // Mode 0 returns at once; case 1 and any other value fall out of the switch into the
        // forwarding code below.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(chooseAudioActivity, "this$0");
                chooseAudioActivity.finish();
                return;
            }
            case 1: 
        }
        Intrinsics.checkNotNullParameter(chooseAudioActivity, "this$0");
        if (chooseAudioActivity.selectedAudios.size() == 0) return;
        // Types below 0 or above 10 are ignored; for example type 11 returns without starting
        // anything.
        if (!(0 <= (audioType = chooseAudioActivity.audioType) ? audioType < 11 : false)) return;
        if (audioType == 2) {
            // This type works on the whole selection, handed over through the shared holder
            Objects.requireNonNull(ActivityHolder.INSTANCE);
            ActivityHolder.items.clear();
            ActivityHolder.items.addAll(chooseAudioActivity.selectedAudios);
            intent = new Intent(chooseAudioActivity, AudioDisposeActivity.class);
            intent.putExtra("type", chooseAudioActivity.audioType);
            chooseAudioActivity.startActivity(intent);
            return;
        }
        // These types use only the first selected item, even when several are selected.
        intent = new Intent(chooseAudioActivity, AudioDisposeActivity.class);
        intent.putExtra("path", chooseAudioActivity.selectedAudios.get(0).path);
        intent.putExtra("type", chooseAudioActivity.audioType);
        intent.putExtra("length", chooseAudioActivity.selectedAudios.get(0).length);
        chooseAudioActivity.startActivity(intent);
    }

    public ChooseAudioClickListener(ChooseAudioActivity chooseAudioActivity, int mode) {
        this.mode = mode;
        this.activity = chooseAudioActivity;
    }
}
