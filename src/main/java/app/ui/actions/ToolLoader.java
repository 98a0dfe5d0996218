package app.ui.actions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.adapter.ToolItemAdapter;
import com.selrovio.eachtransfer.fragment.NoVerticalScrollLayoutManager;
import com.selrovio.eachtransfer.fragment.ToolFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.support.MyDataDbHelper;
import audio.ToolEntry;

/**
 * Fills the Tool tab's list with the fragment's tools, leaving out those the user hid (rows of
 * MyGoneItemData with classType 2, the class type of the audio tools). The database is read on
 * this thread and the list is set on the main thread.
 */
public final class ToolLoader extends Thread {
    public final ToolFragment fragment;

    public ToolLoader(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        final ArrayList<ToolEntry> tools = new ArrayList<>(fragment.getTools());
        SQLiteOpenHelper myDbOpenHelper = new MyDataDbHelper(activity, "mCollect", 1);
        SQLiteDatabase db = myDbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select itemType from MyGoneItemData where classType=?", new String[]{"2"});
        while (cursor.moveToNext()) {
            int hiddenType = cursor.getInt(0);
            Iterator<ToolEntry> it = tools.iterator();
            while (it.hasNext()) {
                if (it.next().type == hiddenType) it.remove();
            }
        }
        cursor.close();
        db.close();
        myDbOpenHelper.close();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = fragment.getView();
                if (view == null) return;
                RecyclerView recyclerView = view.findViewById(R.id.rv_fm_tool);
                recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(activity));
                recyclerView.setAdapter(new ToolItemAdapter(tools, activity, 2));
            }
        });
    }
}
