/*
 * Shows MediaItem entries as grid cells with a Glide-loaded thumbnail, the file name and a check
 * box. Each cell's checked flag is kept in checkedStates, keyed by position. The constructor or
 * selectAll seeds a flag for every index. getView reads that flag into the box and attaches a
 * listener that flips it, notifies callback and redraws. Each item needs a non-null file, since
 * both the thumbnail path and the name come from it.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import audio.MediaItem;
import callback.SelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectGridAdapter extends BaseAdapter {

    /**
     * Must be set before any check box is clicked; the listener calls it directly.
     */
    public SelectionListener callback;

    /**
     * Passed to Glide, which ties each image load to this context.
     */
    public Context context;

    public ArrayList<MediaItem> items;

    /**
     * Position to checked flag; getView unboxes the entry, so every shown position needs one.
     */
    public Map<Integer, Boolean> checkedStates;

    public static class GridViewHolder {
        public CheckBox checkBox;
        public ImageView thumbnail;
        public TextView nameText;

        public GridViewHolder() {
        }
    }

    /**
     * When checkAll is true every row starts checked. Otherwise rows whose positions appear in
     * checkedPositions start checked. Listed positions outside the item range are ignored, and
     * duplicates have no extra effect.
     */
    public SelectGridAdapter(Context context, ArrayList<MediaItem> items, ArrayList<Integer> checkedPositions, boolean checkAll) {
        this.context = context;
        this.items = items;
        this.checkedStates = new HashMap();
        Log.e("MusicListAdapter", String.valueOf(checkAll));
        if (checkAll) {
            selectAll();
            return;
        }
        // Unlisted rows get false; a row is set true when any listed entry equals its index.
        if (checkedPositions.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                checkedStates.put(i, false);
                for (int i2 = 0; i2 < checkedPositions.size(); i2++) {
                    if (i == checkedPositions.get(i2).intValue()) {
                        checkedStates.put(i, true);
                    }
                }
            }
            return;
        }
        // With no listed positions, every cell starts unchecked.
        for (int i3 = 0; i3 < items.size(); i3++) {
            checkedStates.put(i3, false);
        }
    }

    /**
     * Checks every current position and redraws, without calling callback.
     */
    public void selectAll() {
        for (int i = 0; i < this.items.size(); i++) {
            this.checkedStates.put(i, true);
        }
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(final int position, View view, ViewGroup viewGroup) {
        GridViewHolder gridViewHolder;
        View itemView;
        bind:
        {
            // A new cell has its three children found once; missingId tracks the id looked up
            // last, so the exception names the first missing child.
            if (view == null) {
                gridViewHolder = new GridViewHolder();
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493023, viewGroup, false);
                int missingId = 2131296823;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296823);
                if (imageView != null) {
                    missingId = 2131296824;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131296824);
                    if (checkBox != null) {
                        missingId = 2131296825;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296825);
                        if (textView != null) {
                            itemView = inflate;
                            gridViewHolder.thumbnail = imageView;
                            gridViewHolder.nameText = textView;
                            gridViewHolder.checkBox = checkBox;
                            itemView.setTag(gridViewHolder);
                            break bind;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            // A recycled cell reuses the holder kept in its tag.
            gridViewHolder = (GridViewHolder) view.getTag();
            itemView = view;
        }
        final MediaItem mediaItem = this.items.get(position);
        // Loads the file path into the thumbnail, resized to 800 by 480 pixels; Glide replaces any
        // load still pending on this view from an earlier position.
        Glide.with(this.context).load(mediaItem.file.getPath()).override(800, 480).into(gridViewHolder.thumbnail);
        gridViewHolder.nameText.setText(mediaItem.file.getName());
        // Set from the map on every bind, because a recycled cell still shows the check state of
        // the previous position.
        gridViewHolder.checkBox.setChecked(this.checkedStates.get(Integer.valueOf(position)).booleanValue());
        gridViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                // Flips the captured position's flag, tells callback the item type and position,
                // then redraws all cells so that each box matches the map.
                if (SelectGridAdapter.this.checkedStates.get(Integer.valueOf(position)).booleanValue()) {
                    Log.e("radioButton", "true");
                    SelectGridAdapter.this.checkedStates.put(Integer.valueOf(position), false);
                    SelectGridAdapter.this.callback.onItemDeselected(mediaItem.type, position);
                    SelectGridAdapter.this.notifyDataSetChanged();
                    return;
                }
                Log.e("radioButton", "false");
                SelectGridAdapter.this.checkedStates.put(Integer.valueOf(position), true);
                SelectGridAdapter.this.callback.onItemSelected(mediaItem.type, position);
                SelectGridAdapter.this.notifyDataSetChanged();
            }
        });
        return itemView;
    }
}
