package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.selrovio.eachtransfer.activity.ChooseAudioActivity;
import com.selrovio.eachtransfer.adapter.AudioFormatAdapter;
import com.selrovio.eachtransfer.adapter.ChooseAudioAdapter;
import com.selrovio.eachtransfer.adapter.ToolItemAdapter;

import audio.AudioItem;
import audio.ToggleItem;
import audio.ToolEntry;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/** Click listener shared by several adapters and a dialog; {@code kind} selects the behaviour. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 format list, 1 audio list, 2 tool list, 3 dialog. Any other
     * value takes the dialog branch.
     */
    public final int kind;
    /**
     * Per kind: the clicked row's view holder, or the dialog for kind 3.
     */
    public final Object target;
    /**
     * Per kind: the adapter that owns the row, or the activity for kind 3.
     */
    public final Object host;

    public ClickHandler(AudioFormatAdapter.ViewHolder viewHolder, AudioFormatAdapter audioFormatAdapter) {
        this.kind = 0;
        this.target = viewHolder;
        this.host = audioFormatAdapter;
    }

    public ClickHandler(ChooseAudioAdapter.ViewHolder viewHolder, ChooseAudioAdapter chooseAudioAdapter) {
        this.kind = 1;
        this.target = viewHolder;
        this.host = chooseAudioAdapter;
    }

    public ClickHandler(ToolItemAdapter.ViewHolder viewHolder, ToolItemAdapter toolItemAdapter) {
        this.kind = 2;
        this.target = viewHolder;
        this.host = toolItemAdapter;
    }

    public ClickHandler(Dialog dialog, Activity activity) {
        this.kind = 3;
        this.target = dialog;
        this.host = activity;
    }

    /**
     * Each branch casts target and host back to the types its constructor stored, so kind must
     * always match the constructor that set it.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        boolean z2;
        boolean z3 = true;
        switch (this.kind) {
            case 0:
                AudioFormatAdapter.ViewHolder formatHolder = (AudioFormatAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(formatHolder, "$views");
                AudioFormatAdapter adapter2 = (AudioFormatAdapter) this.host;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                int adapterPosition = formatHolder.getAdapterPosition();
                Object obj = adapter2.formats.get(adapterPosition);
                Intrinsics.checkNotNullExpressionValue(obj, "fruitList[position]");
                ToggleItem toggleItem = (ToggleItem) obj;
                Integer num = 2;
                Integer num2 = 1;
                Integer num3 = 0;
                // Clicking the selected row deselects it and clears only the activity field for
                // the current category (selectedIndex 0, 5, 7 or 8). Any other category changes
                // only the selection flags.
                if (toggleItem.selected) {
                    toggleItem.selected = false;
                    int selectedIndex = adapter2.selectedIndex;
                    if (selectedIndex != 0) {
                        if (selectedIndex != 5) {
                            if (selectedIndex != 7) {
                                if (selectedIndex == 8) {
                                    adapter2.activity.pendingFormat = null;
                                }
                            } else {
                                adapter2.activity.selectedItem = null;
                            }
                        } else {
                            adapter2.activity.voiceType = null;
                        }
                    } else {
                        adapter2.activity.encodeFormat = null;
                    }
                } else {
                    // Every row is cleared before the clicked one is set, so at most one row in
                    // this list is ever selected.
                    Iterator<ToggleItem> it = adapter2.formats.iterator();
                    while (it.hasNext()) {
                        it.next().selected = false;
                    }
                    toggleItem.selected = true;
                    int selectedIndex2 = adapter2.selectedIndex;
                    if (selectedIndex2 != 0) {
                        if (selectedIndex2 != 5) {
                            if (selectedIndex2 != 7) {
                                if (selectedIndex2 == 8) {
                                    String str = toggleItem.key;
                                    // A key not listed here leaves pendingFormat at its previous
                                    // value, even though the row now shows as selected.
                                    switch (str) {
                                        case "广播":
                                            adapter2.activity.pendingFormat = num3;
                                            break;
                                        case "水下":
                                            adapter2.activity.pendingFormat = num;
                                            break;
                                        case "留声机":
                                            adapter2.activity.pendingFormat = 3;
                                            break;
                                        case "电话听筒":
                                            adapter2.activity.pendingFormat = num2;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                String str2 = toggleItem.key;
                                // Unlisted keys leave selectedItem unchanged, as in the other
                                // categories.
                                switch (str2) {
                                    case "前置":
                                        adapter2.activity.selectedItem = num2;
                                        break;
                                    case "宏大":
                                        adapter2.activity.selectedItem = 3;
                                        break;
                                    case "宽广":
                                        adapter2.activity.selectedItem = num3;
                                        break;
                                    case "聆听":
                                        adapter2.activity.selectedItem = num;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            String str3 = toggleItem.key;
                            switch (str3) {
                                case "大叔":
                                    adapter2.activity.voiceType = VoiceTypeCommon.SEASONED;
                                    break;
                                case "女声":
                                    adapter2.activity.voiceType = VoiceTypeCommon.FEMALE;
                                    break;
                                case "怪物":
                                    adapter2.activity.voiceType = VoiceTypeCommon.MONSTER;
                                    break;
                                case "男声":
                                    adapter2.activity.voiceType = VoiceTypeCommon.MALE;
                                    break;
                                case "萝莉":
                                    adapter2.activity.voiceType = VoiceTypeCommon.CUTE;
                                    break;
                                case "颤音":
                                    adapter2.activity.voiceType = VoiceTypeCommon.TRILL;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        String str4 = toggleItem.key;
                        // The hash only narrows the match. equals() decides, so a different key
                        // with the same hash sets nothing.
                        int hashCode = str4.hashCode();
                        if (hashCode != 108272) {
                            if (hashCode != 117484) {
                                if (hashCode == 3145576 && str4.equals("flac")) {
                                    adapter2.activity.encodeFormat = 86028;
                                }
                            } else if (str4.equals("wav")) {
                                adapter2.activity.encodeFormat = 65536;
                            }
                        } else if (str4.equals("mp3")) {
                            adapter2.activity.encodeFormat = 86017;
                        }
                    }
                }
                // Several rows can change flags at once, so the whole list is refreshed rather
                // than one item.
                adapter2.notifyDataSetChanged();
                return;
            case 1:
                ChooseAudioAdapter.ViewHolder holder = (ChooseAudioAdapter.ViewHolder) this.target;
                ChooseAudioAdapter adapter3 = (ChooseAudioAdapter) this.host;
                Intrinsics.checkNotNullParameter(holder, "$views");
                Intrinsics.checkNotNullParameter(adapter3, "this$0");
                int adapterPosition2 = holder.getAdapterPosition();
                Object obj2 = adapter3.audios.get(adapterPosition2);
                Intrinsics.checkNotNullExpressionValue(obj2, "fruitList[position]");
                AudioItem audioItem = (AudioItem) obj2;
                // updateSelection is always called after the flag changes, with the row's new
                // state.
                if (audioItem.enabled) {
                    audioItem.enabled = false;
                    adapter3.activity.updateSelection(audioItem, false);
                } else {
                    // In single-check mode every other row is cleared first. Otherwise earlier
                    // selections stay.
                    if (adapter3.singleCheck) {
                        Iterator<AudioItem> it2 = adapter3.audios.iterator();
                        while (it2.hasNext()) {
                            it2.next().enabled = false;
                        }
                    }
                    audioItem.enabled = true;
                    adapter3.activity.updateSelection(audioItem, true);
                }
                adapter3.notifyDataSetChanged();
                return;
            case 2:
                ToolItemAdapter.ViewHolder holder2 = (ToolItemAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder2, "$views");
                final ToolItemAdapter adapter4 = (ToolItemAdapter) this.host;
                Intrinsics.checkNotNullParameter(adapter4, "this$0");
                final int adapterPosition3 = holder2.getAdapterPosition();
                Object obj3 = adapter4.tools.get(adapterPosition3);
                Intrinsics.checkNotNullExpressionValue(obj3, "fruitList[position]");
                ToolEntry toolEntry = (ToolEntry) obj3;
                int i = adapter4.spanCount;
                // A spanCount of -1 or -2 is replaced by the entry's own minValue before the check
                // below.
                if (i == -1 || i == -2) {
                    i = toolEntry.minValue;
                }
                final int i2 = toolEntry.type;
                final Context context = adapter4.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // An activity is opened only when the resolved value is 2 and type is 0 to 10
                // inclusive. Every other click does nothing.
                if (i != 2 || i2 < 0 || i2 >= 11) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                Intent intent2 = null;
                if (z2) {
                    // Both branches send the same extras. Only the API 26+ branch also sets the
                    // MAIN action and Uri.EMPTY data.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent intent3 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, ChooseAudioActivity.class);
                        intent3.putExtra("type", i2);
                        // Type 2 opens the chooser in multi-select mode. Every other type opens it
                        // in single-select mode.
                        if (i2 == 2) {
                            z3 = false;
                        }
                        intent3.putExtra("isSingleCheck", z3);
                        intent2 = intent3;
                    } else {
                        Intent intent4 = new Intent(context, ChooseAudioActivity.class);
                        intent4.putExtra("type", i2);
                        if (i2 == 2) {
                            z = false;
                        } else {
                            z = true;
                        }
                        intent4.putExtra("isSingleCheck", z);
                        intent2 = intent4;
                    }
                }
                if (intent2 != null) {
                    context.startActivity(intent2);
                    return;
                }
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                Activity activity = (Activity) this.host;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$context");
                // The dialog is dismissed before its activity is finished.
                dialog.dismiss();
                activity.finish();
                return;
        }
    }
}
