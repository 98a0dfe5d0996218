/*
 * Shows MediaItem rows with an icon, a title, a detail line and a radio button, keeping each row's
 * checked flag in checkedStates, keyed by position. The constructor or selectAll seeds the map for
 * each index. getView reads the map into the button and attaches a listener that flips the flag,
 * tells callback, and redraws. getView unboxes the stored flag, so every position shown needs an
 * entry, and a changed item list needs the map seeded again.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;


import audio.MediaItem;
import callback.SelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RadioSelectAdapter extends BaseAdapter {
    /**
     * Must be set before any button is clicked; the click listener calls it directly.
     */
    public SelectionListener callback;

    /**
     * Position to checked flag; the flags are tied to items only by index.
     */
    public Map<Integer, Boolean> checkedStates;

    public ArrayList<MediaItem> items;

    public static class RadioViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView pathText;
        public RadioButton radioButton;

        public RadioViewHolder() {
        }
    }

    /**
     * context is not stored. checkAll true checks every row. Otherwise the positions in
     * checkedPositions start checked, and out-of-range or duplicate positions change nothing.
     */
    public RadioSelectAdapter(Context context, ArrayList<MediaItem> items, ArrayList<Integer> checkedPositions, boolean checkAll) {
        this.items = items;
        this.checkedStates = new HashMap();
        Log.e("MusicListAdapter", String.valueOf(checkAll));
        if (checkAll) {
            selectAll();
            return;
        }
        // Each row starts false and is set true by any listed entry equal to its index. Every row
        // is compared with every listed position, so the work grows as items times listed
        // positions.
        if (checkedPositions.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                this.checkedStates.put(i, false);
                for (int i2 = 0; i2 < checkedPositions.size(); i2++) {
                    if (i == checkedPositions.get(i2).intValue()) {
                        this.checkedStates.put(i, true);
                    }
                }
            }
            return;
        }
        // With no listed positions, every row starts unchecked.
        for (int i3 = 0; i3 < items.size(); i3++) {
            this.checkedStates.put(i3, false);
        }
    }

    /**
     * Marks every current position checked and redraws, without calling callback, so listeners are
     * not told of this change.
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
        RadioViewHolder radioViewHolder;
        View itemView;
        bind:
        {
            // A new row has its four children found once. On success, break leaves the labelled
            // block so that the shared code below binds the data; if any child is missing, control
            // falls through to the throw.
            if (view == null) {
                radioViewHolder = new RadioViewHolder();
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493024, viewGroup, false);
                // missingId always holds the id looked up last, so the exception names the first missing
                // view.
                int missingId = 2131296835;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, 2131296835);
                if (radioButton != null) {
                    missingId = 2131296836;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296836);
                    if (textView != null) {
                        missingId = 2131296837;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296837);
                        if (textView2 != null) {
                            missingId = 2131296838;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296838);
                            if (imageView != null) {
                                itemView = inflate;
                                radioViewHolder.icon = imageView;
                                radioViewHolder.nameText = textView2;
                                radioViewHolder.pathText = textView;
                                radioViewHolder.radioButton = radioButton;
                                itemView.setTag(radioViewHolder);
                                break bind;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            // A recycled row reuses the holder stored in its tag.
            radioViewHolder = (RadioViewHolder) view.getTag();
            itemView = view;
        }
        final MediaItem mediaItem = this.items.get(position);
        int type = mediaItem.type;
        // Type 0 shows a fixed icon with the file's name and path. Type 3 shows the item's own
        // drawable, title and detail. Type 4 shows a fixed icon with title and detail.
        if (type == 0) {
            radioViewHolder.icon.setImageResource(2131230884);
            radioViewHolder.nameText.setText(mediaItem.file.getName());
            radioViewHolder.pathText.setText(mediaItem.file.getPath());
        } else if (type == 3) {
            radioViewHolder.icon.setImageDrawable(mediaItem.icon);
            radioViewHolder.nameText.setText(mediaItem.title);
            radioViewHolder.pathText.setText(mediaItem.detail);
        } else if (type == 4) {
            radioViewHolder.icon.setImageResource(2131230882);
            radioViewHolder.nameText.setText(mediaItem.title);
            radioViewHolder.pathText.setText(mediaItem.detail);
        }
        // The button state comes from the map on every bind, and the listener is replaced each
        // time, so a recycled button acts for the position it now shows.
        radioViewHolder.radioButton.setChecked(this.checkedStates.get(Integer.valueOf(position)).booleanValue());
        radioViewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                // position and mediaItem are captured at bind time. The click flips that
                // position's flag, reports the item type and position, and redraws so the button
                // matches the map.
                if (RadioSelectAdapter.this.checkedStates.get(Integer.valueOf(position)).booleanValue()) {
                    RadioSelectAdapter.this.checkedStates.put(Integer.valueOf(position), false);
                    RadioSelectAdapter.this.callback.onItemDeselected(mediaItem.type, position);
                    RadioSelectAdapter.this.notifyDataSetChanged();
                    return;
                }
                RadioSelectAdapter.this.checkedStates.put(Integer.valueOf(position), true);
                RadioSelectAdapter.this.callback.onItemSelected(mediaItem.type, position);
                RadioSelectAdapter.this.notifyDataSetChanged();
            }
        });
        return itemView;
    }
}
