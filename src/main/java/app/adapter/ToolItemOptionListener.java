/*
 * Handles the collect and shortcut buttons of a tool item's bottom sheet. Action 0 starts an
 * AddCollectThread with the captured title and types. Every other action builds a shortcut for
 * audio tools (classType 2, itemType 0 to 10) from an intent to ChooseAudioActivity and a per-type
 * icon, then calls adapter.showPopup. Actions 1 and 2 run identical steps. Any other action, such
 * as the 3 set by the five-argument constructor, runs the same steps without the log line. All
 * paths close the sheet.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovio.eachtransfer.activity.ChooseAudioActivity;
import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

// 工具项弹窗中“收藏”和“快捷方式”按钮的点击事件
public final class ToolItemOptionListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 adds the item to the collection, and anything else makes a
     * shortcut.
     */
    public final int action;
    public final int classType;
    public final int itemType;
    public final String title;
    public final ToolItemAdapter adapter;
    public final BottomSheetDialog dialog;

    /**
     * Used by the hidden list's sheet. Its parameter order, adapter before title, differs from the
     * six-argument constructor, and action is always 3.
     */
    public ToolItemOptionListener(int classType, int itemType, ToolItemAdapter adapter, String title, BottomSheetDialog dialog) {
        this.action = 3;
        this.classType = classType;
        this.itemType = itemType;
        this.adapter = adapter;
        this.title = title;
        this.dialog = dialog;
    }

    /**
     * Used by the collection list (action 2) and by normal categories (0 for collect, 1 for
     * shortcut).
     */
    public ToolItemOptionListener(int classType, int itemType, String title, ToolItemAdapter adapter, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.classType = classType;
        this.itemType = itemType;
        this.title = title;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Ends up as the boxed icon resource id for the shortcut, or null when the item has no
        // icon.
        Integer num;
        Intent intent = null;
        // 各音频工具类型对应的快捷方式图标资源
        int iconType0 = 2131231009;
        int iconType1 = 2131231008;
        int iconType2 = 2131231014;
        int iconType3 = 2131231010;
        int iconType4 = 2131231007;
        int iconType5 = 2131231005;
        int iconType6 = 2131231006;
        int iconType7 = 2131231015;
        int iconType8 = 2131231011;
        int iconType9 = 2131231012;
        int iconType10 = 2131231013;
        // Assigned in each shortcut branch before the intent is built; the collect branch never
        // reads it.
        Context context;
        switch (this.action) {
            case 0:
                Log.e("devTagToolAdapter", "classType:" + classType + ",itemType:" + itemType + ",title:" + title);
                // start() returns at once, so the toast and dismiss do not wait for the thread to
                // finish.
                new AddCollectThread(adapter, title, classType, itemType).start();
                Toast.makeText(adapter.context.getApplicationContext(), "已添加收藏", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // Returning here keeps the collect action out of the shortcut code.
                return;
            case 1:
                Log.e("devTagToolAdapter", "快捷classType:" + classType + ",itemType:" + itemType + ",title:" + title);
                context = adapter.context;
                // The intent is built only for audio tools with itemType 0 to 10, the same range
                // the icon switch covers, so intent and icon are set together. For example,
                // classType 2 with itemType 11 leaves both null and no shortcut is made.
                if (classType == 2 && itemType >= 0 && itemType < 11) {
                    // From API 26 the intent gets an explicit ACTION_MAIN action and an empty data
                    // Uri. Older versions get a plain explicit intent with no action. Both carry
                    // the same extras.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, ChooseAudioActivity.class);
                        intent.putExtra("type", itemType);
                        // isSingleCheck is false only for itemType 2. For example, itemType 2
                        // opens ChooseAudioActivity with type 2 and isSingleCheck false, and any
                        // other type sends true.
                        intent.putExtra("isSingleCheck", itemType != 2);
                    } else {
                        intent = new Intent(context, ChooseAudioActivity.class);
                        intent.putExtra("type", itemType);
                        intent.putExtra("isSingleCheck", itemType != 2);
                    }
                }
                // Maps itemType to its icon: itemType 5 gives iconType5. Any classType other than
                // 2, or an itemType outside 0 to 10, gives null.
                if (classType == 2) {
                    switch (itemType) {
                        case 0:
                            num = Integer.valueOf(iconType0);
                            break;
                        case 1:
                            num = Integer.valueOf(iconType1);
                            break;
                        case 2:
                            num = Integer.valueOf(iconType2);
                            break;
                        case 3:
                            num = Integer.valueOf(iconType3);
                            break;
                        case 4:
                            num = Integer.valueOf(iconType4);
                            break;
                        case 5:
                            num = Integer.valueOf(iconType5);
                            break;
                        case 6:
                            num = Integer.valueOf(iconType6);
                            break;
                        case 7:
                            num = Integer.valueOf(iconType7);
                            break;
                        case 8:
                            num = Integer.valueOf(iconType8);
                            break;
                        case 9:
                            num = Integer.valueOf(iconType9);
                            break;
                        case 10:
                            num = Integer.valueOf(iconType10);
                            break;
                        default:
                            num = null;
                            break;
                    }
                } else {
                    num = null;
                }
                // A shortcut is requested only when both parts exist. For other classTypes the
                // press still shows the popup and closes the sheet.
                if (intent != null && num != null) {
                    adapter.createShortcut(title, intent, num);
                }
                adapter.showPopup();
                // The sheet is dismissed last, after showPopup has been called.
                dialog.dismiss();
                return;
            // Same steps as action 1, reached from the collection list's sheet.
            case 2:
                Log.e("devTagToolAdapter", "快捷classType:" + classType + ",itemType:" + itemType + ",title:" + title);
                context = adapter.context;
                // Same gate and intent as action 1: classType 2 with itemType 0 to 10.
                if (classType == 2 && itemType >= 0 && itemType < 11) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, ChooseAudioActivity.class);
                        intent.putExtra("type", itemType);
                        intent.putExtra("isSingleCheck", itemType != 2);
                    } else {
                        intent = new Intent(context, ChooseAudioActivity.class);
                        intent.putExtra("type", itemType);
                        intent.putExtra("isSingleCheck", itemType != 2);
                    }
                }
                if (classType == 2) {
                    switch (itemType) {
                        case 0:
                            num = Integer.valueOf(iconType0);
                            break;
                        case 1:
                            num = Integer.valueOf(iconType1);
                            break;
                        case 2:
                            num = Integer.valueOf(iconType2);
                            break;
                        case 3:
                            num = Integer.valueOf(iconType3);
                            break;
                        case 4:
                            num = Integer.valueOf(iconType4);
                            break;
                        case 5:
                            num = Integer.valueOf(iconType5);
                            break;
                        case 6:
                            num = Integer.valueOf(iconType6);
                            break;
                        case 7:
                            num = Integer.valueOf(iconType7);
                            break;
                        case 8:
                            num = Integer.valueOf(iconType8);
                            break;
                        case 9:
                            num = Integer.valueOf(iconType9);
                            break;
                        case 10:
                            num = Integer.valueOf(iconType10);
                            break;
                        default:
                            num = null;
                            break;
                    }
                } else {
                    num = null;
                }
                // For a collection entry, classType and itemType come from the stored ToolEntry,
                // so a collected audio item with an in-range type gets a shortcut like any other.
                if (intent != null && num != null) {
                    adapter.createShortcut(title, intent, num);
                }
                adapter.showPopup();
                dialog.dismiss();
                return;
            // Reached by action 3 from the hidden list's sheet, or by any other value; it repeats
            // the shortcut steps without logging.
            default:
                context = adapter.context;
                if (classType == 2 && itemType >= 0 && itemType < 11) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, ChooseAudioActivity.class);
                        intent.putExtra("type", itemType);
                        intent.putExtra("isSingleCheck", itemType != 2);
                    } else {
                        intent = new Intent(context, ChooseAudioActivity.class);
                        intent.putExtra("type", itemType);
                        intent.putExtra("isSingleCheck", itemType != 2);
                    }
                }
                // Same icon mapping: itemType 10 gives iconType10, and itemType -1 gives null.
                if (classType == 2) {
                    switch (itemType) {
                        case 0:
                            num = Integer.valueOf(iconType0);
                            break;
                        case 1:
                            num = Integer.valueOf(iconType1);
                            break;
                        case 2:
                            num = Integer.valueOf(iconType2);
                            break;
                        case 3:
                            num = Integer.valueOf(iconType3);
                            break;
                        case 4:
                            num = Integer.valueOf(iconType4);
                            break;
                        case 5:
                            num = Integer.valueOf(iconType5);
                            break;
                        case 6:
                            num = Integer.valueOf(iconType6);
                            break;
                        case 7:
                            num = Integer.valueOf(iconType7);
                            break;
                        case 8:
                            num = Integer.valueOf(iconType8);
                            break;
                        case 9:
                            num = Integer.valueOf(iconType9);
                            break;
                        case 10:
                            num = Integer.valueOf(iconType10);
                            break;
                        default:
                            num = null;
                            break;
                    }
                } else {
                    num = null;
                }
                // Here too the types come from the hidden entry's stored values, so a hidden audio
                // item with itemType 0 to 10 gets a shortcut.
                if (intent != null && num != null) {
                    adapter.createShortcut(title, intent, num);
                }
                adapter.showPopup();
                dialog.dismiss();
        }
    }
}
