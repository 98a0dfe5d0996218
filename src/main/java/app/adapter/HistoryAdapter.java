package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import audio.HistoryRecord;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    public ArrayList<HistoryRecord> items;

    public static class HistoryViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView pathText;
        public TextView statusText;

        public HistoryViewHolder() {
        }
    }

    public HistoryAdapter(ArrayList<HistoryRecord> arrayList) {
        this.items = arrayList;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        HistoryViewHolder historyViewHolder;
        View itemView;
        String str;
        String str2;
        // The block ends either with a bound holder or with the exception below. A recycled view
        // skips straight to reading its tag.
        bind:
        {
            if (view == null) {
                historyViewHolder = new HistoryViewHolder();
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492938, viewGroup, false);
                itemView = (LinearLayout) inflate;
                // i2 always holds the id looked up last, so the exception names the first view
                // that is missing.
                int i2 = 2131296594;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296594);
                if (textView != null) {
                    i2 = 2131296595;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296595);
                    if (imageView != null) {
                        i2 = 2131296596;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296596);
                        if (textView2 != null) {
                            i2 = 2131296597;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296597);
                            if (textView3 != null) {
                                historyViewHolder.icon = imageView;
                                historyViewHolder.nameText = textView3;
                                historyViewHolder.pathText = textView;
                                historyViewHolder.statusText = textView2;
                                itemView.setTag(historyViewHolder);
                                break bind;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
            historyViewHolder = (HistoryViewHolder) view.getTag();
            itemView = view;
        }
        HistoryRecord record = this.items.get(i);
        // Types 0 to 4 each set an icon. Any other type keeps whatever icon the recycled row last
        // showed.
        int i3 = record.type;
        if (i3 == 0) {
            historyViewHolder.icon.setImageResource(2131230884);
        } else if (i3 == 1) {
            historyViewHolder.icon.setImageResource(2131230883);
        } else if (i3 != 2) {
            if (i3 == 3) {
                historyViewHolder.icon.setImageResource(2131230880);
            } else if (i3 == 4) {
                historyViewHolder.icon.setImageResource(2131230882);
            }
        } else {
            historyViewHolder.icon.setImageResource(2131230888);
        }
        historyViewHolder.nameText.setText(record.title);
        historyViewHolder.pathText.setText(record.detail);
        TextView textView4 = historyViewHolder.statusText;
        // Direction 0 picks the first label and colour. Every other value, negatives included,
        // picks the second.
        if (record.direction == 0) {
            str = "已发送";
        } else {
            str = "已接收";
        }
        textView4.setText(str);
        TextView textView5 = historyViewHolder.statusText;
        if (record.direction == 0) {
            str2 = "#afa8ec";
        } else {
            str2 = "#2eb5f5";
        }
        textView5.setTextColor(Color.parseColor(str2));
        return itemView;
    }
}
