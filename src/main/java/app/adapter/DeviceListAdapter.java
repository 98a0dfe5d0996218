/*
 * Backs a list widget with one text row per DeviceItem, showing its name. Each row view is
 * inflated once and then reused through a holder kept in the view's tag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import audio.DeviceItem;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {
    /**
     * Read directly by every adapter call, so changes to this list show only after
     * notifyDataSetChanged.
     */
    public ArrayList<DeviceItem> items;

    public static class DeviceViewHolder {
        public TextView nameText;

        public DeviceViewHolder() {
        }
    }

    public DeviceListAdapter(ArrayList<DeviceItem> items) {
        this.items = items;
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
        // The position serves as the id, so an item's id changes when it moves.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        DeviceViewHolder deviceViewHolder;
        View itemView;
        // A new row is inflated without attaching it to the parent, and its name view is checked
        // at once. A layout lacking that view throws NullPointerException naming the missing
        // resource.
        if (view == null) {
            deviceViewHolder = new DeviceViewHolder();
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492917, viewGroup, false);
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296450);
            if (textView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296450)));
            }
            itemView = inflate;
            deviceViewHolder.nameText = textView;
            itemView.setTag(deviceViewHolder);
        } else {
            // A recycled view already carries its holder in the tag, so no child lookup is
            // repeated.
            deviceViewHolder = (DeviceViewHolder) view.getTag();
            itemView = view;
        }
        // Every bind sets the text, so a reused row never keeps the previous device's name.
        DeviceItem device = this.items.get(position);
        deviceViewHolder.nameText.setText(device.name);
        return itemView;
    }
}
