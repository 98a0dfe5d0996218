/*
 * Runs on the main thread once the assets of the joining screen are loaded. It puts them in
 * rv_audio_dispose as one horizontal strip, makes the items draggable so the user can reorder
 * them, and then closes the loading dialog.
 */
package ui;

import android.app.Dialog;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.activity.AudioDisposeActivity;
import com.selrovio.eachtransfer.adapter.AudioJointAdapter;
import com.selrovio.eachtransfer.utils.JointTouchHelperCallBack;

import java.util.List;

/**
 * Shows the lane's assets of the joining screen as a list the user reorders by dragging, and
 * closes the loading dialog. Runs on the main thread.
 */
public final class AssetsLoadedRunnable implements Runnable {
    public final List<HAEAsset> assets;
    public final AudioDisposeActivity activity;
    public final Dialog dialog;

    public AssetsLoadedRunnable(List<HAEAsset> assets, AudioDisposeActivity activity, Dialog dialog) {
        this.assets = assets;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = activity.findViewById(R.id.rv_audio_dispose);
        // A staggered grid with one span in the horizontal direction lays the items out as a
        // single row that scrolls sideways.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        recyclerView.setAdapter(new AudioJointAdapter(assets));
        // ItemTouchHelper with JointTouchHelperCallBack handles the drag gestures on the list's
        // items.
        new ItemTouchHelper(new JointTouchHelperCallBack()).attachToRecyclerView(recyclerView);
        // The dialog is dismissed last, so it stays up until the list is ready.
        dialog.dismiss();
    }
}
