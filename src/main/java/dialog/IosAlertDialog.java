/*
 * Builds and shows an alert dialog from the view_alertdialog layout through chained calls. build()
 * must come first: it inflates the layout, hides every part and creates the Dialog, while the
 * setters fill in text and record in flags which parts were asked for. show() then reveals only
 * the requested parts, picks button backgrounds by how many buttons are in use, and supplies a
 * default title and a single dismissing button when none were set.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adorkable.iosdialog.R;

public class IosAlertDialog {

    public Context context;
    public Dialog dialog;
    public LinearLayout container;
    public TextView txt_title;
    public TextView txt_msg;
    public Button btn_neg;
    public Button btn_pos;
    public ImageView img_line;
    public Display display;
    public boolean showTitle = false;
    public boolean showMsg = false;
    public boolean showPositiveBtn = false;
    public boolean showNegativeBtn = false;

    public IosAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so build() can size the dialog to its width.
        display = windowManager.getDefaultDisplay();
    }

    public IosAlertDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        container = view.findViewById(R.id.container);
        txt_title = view.findViewById(R.id.txt_title);
        // Every part starts hidden; show() decides what becomes visible from the flags.
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        container.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    @SuppressLint("RtlHardcoded")
    public IosAlertDialog setMessage(boolean center, String msg) {
        // An empty msg is replaced by placeholder text. With center false the text is left
        // aligned; with center true the layout's own gravity is kept.
        showMsg = true;
        if (center) {
            if ("".equals(msg)) {
                txt_msg.setText("内容");
            } else {
                txt_msg.setText(msg);
            }
        } else {
            if ("".equals(msg)) {
                txt_msg.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                txt_msg.setText("内容");
            } else {
                txt_msg.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                txt_msg.setText(msg);
            }
        }
        return this;
    }

    /**
     * Like the other setters, this needs build() to have run, as it uses the views created there.
     */
    public IosAlertDialog setNegativeButton(String string, final View.OnClickListener listener) {
        showNegativeBtn = true;
        if ("".equals(string)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(string);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dialog is dismissed.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public IosAlertDialog setPositiveButton(String string, final View.OnClickListener listener) {
        showPositiveBtn = true;
        if ("".equals(string)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(string);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public void show() {
        // With neither title nor message set, a default title is shown so the dialog is not empty.
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        // With no buttons requested, a single positive button with a default label just dismisses
        // the dialog.
        if (!showPositiveBtn && !showNegativeBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btn_pos.setOnClickListener(new DismissClickListener(this));
        }

        // With both buttons, each gets a side-specific background and the divider line is shown
        // between them.
        if (showPositiveBtn && showNegativeBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        // A lone button, positive or negative, gets the single-button background.
        if (showPositiveBtn && !showNegativeBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPositiveBtn && showNegativeBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        dialog.show();
    }
}
