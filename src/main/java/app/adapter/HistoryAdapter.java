/*
 * Binds HistoryRecord entries to list rows using a view holder kept in each row's tag. New rows
 * are inflated and their four child views looked up once, and recycled rows reuse the stored
 * holder. Each bind sets an icon from the record's type, the title and detail texts, and a status
 * label and colour chosen by direction.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import audio.HistoryRecord;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list reference and reads it on every call, so changes to
     * that list show after notifyDataSetChanged.
     */
    public ArrayList<HistoryRecord> items;

    /**
     * Holds the row's child views so a recycled row needs no further lookups.
     */
    public static class HistoryViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView pathText;
        public TextView statusText;

        public HistoryViewHolder() {
        }
    }

    public HistoryAdapter(ArrayList<HistoryRecord> items) {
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
        // The position doubles as the id, so ids shift when records are inserted or removed.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        HistoryViewHolder historyViewHolder;
        View itemView;
        String statusLabel;
        String statusColor;
        // The block ends either with a bound holder or with the exception below. A recycled view
        // skips straight to reading its tag.
        bind:
        {
            if (view == null) {
                historyViewHolder = new HistoryViewHolder();
                // attachToRoot is false so the parent's layout params apply while the list adds
                // the row itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492938, viewGroup, false);
                itemView = inflate;
                // missingId always holds the id looked up last, so the exception names the first view
                // that is missing.
                int missingId = 2131296594;
                TextView detailView = (TextView) ViewBindings.findChildViewById(inflate, 2131296594);
                if (detailView != null) {
                    missingId = 2131296595;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296595);
                    if (iconView != null) {
                        missingId = 2131296596;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(inflate, 2131296596);
                        if (statusView != null) {
                            missingId = 2131296597;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, 2131296597);
                            if (titleView != null) {
                                // The holder is filled and tagged only after all four lookups
                                // succeed. The detail view becomes pathText and the title view
                                // nameText.
                                historyViewHolder.icon = iconView;
                                historyViewHolder.nameText = titleView;
                                historyViewHolder.pathText = detailView;
                                historyViewHolder.statusText = statusView;
                                itemView.setTag(historyViewHolder);
                                break bind;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            // A recycled view must carry a HistoryViewHolder tag from this adapter, or the cast
            // throws ClassCastException.
            historyViewHolder = (HistoryViewHolder) view.getTag();
            itemView = view;
        }
        HistoryRecord record = this.items.get(position);
        // Types 0 to 4 each set an icon. Any other type keeps whatever icon the recycled row last
        // showed.
        int type = record.type;
        // Type 2 lands in the final else of the type != 2 test. Type 5 enters that branch, matches
        // neither 3 nor 4, and leaves the icon untouched.
        if (type == 0) {
            historyViewHolder.icon.setImageResource(2131230884);
        } else if (type == 1) {
            historyViewHolder.icon.setImageResource(2131230883);
        } else if (type != 2) {
            if (type == 3) {
                historyViewHolder.icon.setImageResource(2131230880);
            } else if (type == 4) {
                historyViewHolder.icon.setImageResource(2131230882);
            }
        } else {
            historyViewHolder.icon.setImageResource(2131230888);
        }
        historyViewHolder.nameText.setText(record.title);
        historyViewHolder.pathText.setText(record.detail);
        // Direction 0 picks the first label and colour. Every other value, negatives included,
        // picks the second.
        if (record.direction == 0) {
            statusLabel = "已发送";
        } else {
            statusLabel = "已接收";
        }
        historyViewHolder.statusText.setText(statusLabel);
        // This test repeats the one above with the same condition, so the label and colour always
        // agree.
        if (record.direction == 0) {
            statusColor = "#afa8ec";
        } else {
            statusColor = "#2eb5f5";
        }
        // parseColor reads these #RRGGBB strings, and an unparsable string would throw
        // IllegalArgumentException.
        historyViewHolder.statusText.setTextColor(Color.parseColor(statusColor));
        return itemView;
    }
}
