/*
 * Carries the activity, dialog and list from a loader to the main thread. There run fills the
 * activity's rv_choose_audio list with a ChooseAudioAdapter and then dismisses the dialog.
 */
package loader;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.activity.ChooseAudioActivity;
import com.selrovio.eachtransfer.adapter.ChooseAudioAdapter;

import java.util.ArrayList;

import audio.AudioItem;

/**
 * Shows the audio files found by ChooseAudioActivity's loader and closes its loading dialog. Runs
 * on the main thread.
 */
public final class AudioListLoadedRunnable implements Runnable {
    public final ChooseAudioActivity activity;
    public final Dialog dialog;
    public final ArrayList<AudioItem> audios;

    public AudioListLoadedRunnable(ChooseAudioActivity activity, Dialog dialog, ArrayList<AudioItem> audios) {
        this.activity = activity;
        this.dialog = dialog;
        this.audios = audios;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = activity.findViewById(R.id.rv_choose_audio);
        // LinearLayoutManager lays the rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The single-check flag is read from the activity when run executes, not when the runnable
        // is built.
        recyclerView.setAdapter(new ChooseAudioAdapter(audios, activity, activity.getSingleCheck()));
        // The dialog closes only after the adapter is attached, so it stays up until the list is
        // in place.
        dialog.dismiss();
    }
}
