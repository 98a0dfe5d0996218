/*
 * Handles a click in one of four ways, fixed by which constructor built the listener. It can
 * toggle a single-choice option row and write the matching setting into the adapter's activity. It
 * can toggle an audio row and report it to the activity, or start ChooseAudioActivity for a tool
 * entry. It can also dismiss a dialog and finish its activity. onClick casts target and host back
 * to the types that kind implies, and it reads the clicked row from the holder's adapter position
 * at click time. The two toggle branches then redraw the whole adapter, because flags on other
 * rows may have changed.
 */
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
     * Set only by the constructors, to 0 (option row), 1 (audio row), 2 (tool row) or 3 (dialog);
     * kind 3 is handled by the default branch of onClick.
     */
    public final int kind;
    /**
     * The view holder or dialog the click acts on; its runtime type must match kind, or the cast
     * in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * The adapter or activity that owns target; it supplies the shared lists and the activity
     * fields that the clicks update.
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

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean legacySingleCheck;
        boolean opensChooser;
        // Starts true and is cleared only for tool type 2 on API 26 and above.
        boolean singleCheck = true;
        switch (this.kind) {
            case 0:
                AudioFormatAdapter.ViewHolder formatHolder = (AudioFormatAdapter.ViewHolder) this.target;
                // These Kotlin runtime checks throw if target or host is null, before any row or
                // activity state changes.
                Intrinsics.checkNotNullParameter(formatHolder, "$views");
                AudioFormatAdapter formatAdapter = (AudioFormatAdapter) this.host;
                Intrinsics.checkNotNullParameter(formatAdapter, "this$0");
                // Taken when the click happens rather than when the listener was made, so the row
                // is looked up at its current place in formats.
                int adapterPosition = formatHolder.getAdapterPosition();
                Object obj = formatAdapter.formats.get(adapterPosition);
                Intrinsics.checkNotNullExpressionValue(obj, "fruitList[position]");
                ToggleItem toggleItem = (ToggleItem) obj;
                // Clicking the selected row deselects it and clears only the activity field for
                // the current category (disposeType 0, 5, 7 or 8). Any other category changes
                // only the selection flags.
                if (toggleItem.selected) {
                    toggleItem.selected = false;
                    int disposeType = formatAdapter.disposeType;
                    if (disposeType != 0) {
                        if (disposeType != 5) {
                            if (disposeType != 7) {
                                if (disposeType == 8) {
                                    formatAdapter.activity.sceneType = null;
                                }
                            } else {
                                formatAdapter.activity.soundFieldType = null;
                            }
                        } else {
                            formatAdapter.activity.voiceType = null;
                        }
                    } else {
                        formatAdapter.activity.encodeFormat = null;
                    }
                } else {
                    // Clears every row before marking the clicked one, so at most one entry in
                    // formats stays selected.
                    Iterator<ToggleItem> it = formatAdapter.formats.iterator();
                    while (it.hasNext()) {
                        it.next().selected = false;
                    }
                    toggleItem.selected = true;
                    int disposeType = formatAdapter.disposeType;
                    if (disposeType != 0) {
                        if (disposeType != 5) {
                            if (disposeType != 7) {
                                if (disposeType == 8) {
                                                                        // A key not listed here leaves sceneType at its previous
                                    // value, even though the row now shows as selected.
                                    switch (toggleItem.key) {
                                        case "广播":
                                            formatAdapter.activity.sceneType = 0;
                                            break;
                                        case "水下":
                                            formatAdapter.activity.sceneType = 2;
                                            break;
                                        case "留声机":
                                            formatAdapter.activity.sceneType = 3;
                                            break;
                                        case "电话听筒":
                                            formatAdapter.activity.sceneType = 1;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                // Four sound-field keys map to the values 0 to 3; any other key
                                // leaves soundFieldType unchanged while the row still shows as
                                // selected.
                                switch (toggleItem.key) {
                                    case "前置":
                                        formatAdapter.activity.soundFieldType = 1;
                                        break;
                                    case "宏大":
                                        formatAdapter.activity.soundFieldType = 3;
                                        break;
                                    case "宽广":
                                        formatAdapter.activity.soundFieldType = 0;
                                        break;
                                    case "聆听":
                                        formatAdapter.activity.soundFieldType = 2;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                                                        // Six voice keys map to VoiceTypeCommon constants;
                                                        // an unlisted key leaves voiceType as it was.
                                                        switch (toggleItem.key) {
                                case "大叔":
                                    formatAdapter.activity.voiceType = VoiceTypeCommon.SEASONED;
                                    break;
                                case "女声":
                                    formatAdapter.activity.voiceType = VoiceTypeCommon.FEMALE;
                                    break;
                                case "怪物":
                                    formatAdapter.activity.voiceType = VoiceTypeCommon.MONSTER;
                                    break;
                                case "男声":
                                    formatAdapter.activity.voiceType = VoiceTypeCommon.MALE;
                                    break;
                                case "萝莉":
                                    formatAdapter.activity.voiceType = VoiceTypeCommon.CUTE;
                                    break;
                                case "颤音":
                                    formatAdapter.activity.voiceType = VoiceTypeCommon.TRILL;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // This is a string switch done by hash: the hashCode is compared first,
                        // and equals then confirms the exact key, so another string with the same
                        // hash sets nothing. Only three format keys set encodeFormat; any other
                        // key leaves it unchanged.
                        String key = toggleItem.key;
                        int hashCode = key.hashCode();
                        if (hashCode != 108272) {
                            if (hashCode != 117484) {
                                if (hashCode == 3145576 && key.equals("flac")) {
                                    formatAdapter.activity.encodeFormat = 86028;
                                }
                            } else if (key.equals("wav")) {
                                formatAdapter.activity.encodeFormat = 65536;
                            }
                        } else if (key.equals("mp3")) {
                            formatAdapter.activity.encodeFormat = 86017;
                        }
                    }
                }
                // Redraws all rows, because the clear-all loop may have changed rows other than
                // the clicked one.
                formatAdapter.notifyDataSetChanged();
                return;
            case 1:
                ChooseAudioAdapter.ViewHolder holder = (ChooseAudioAdapter.ViewHolder) this.target;
                ChooseAudioAdapter audioAdapter = (ChooseAudioAdapter) this.host;
                Intrinsics.checkNotNullParameter(holder, "$views");
                Intrinsics.checkNotNullParameter(audioAdapter, "this$0");
                int adapterPosition2 = holder.getAdapterPosition();
                Object obj2 = audioAdapter.audios.get(adapterPosition2);
                Intrinsics.checkNotNullExpressionValue(obj2, "fruitList[position]");
                AudioItem audioItem = (AudioItem) obj2;
                // A checked row is unchecked and reported with false; an unchecked row is checked
                // and reported with true.
                if (audioItem.checked) {
                    audioItem.checked = false;
                    audioAdapter.activity.updateSelection(audioItem, false);
                } else {
                    // In single-check mode the other rows are cleared first, but updateSelection
                    // is called only for the clicked item. The activity therefore hears of no
                    // other row that was unchecked here.
                    if (audioAdapter.singleCheck) {
                        Iterator<AudioItem> it2 = audioAdapter.audios.iterator();
                        while (it2.hasNext()) {
                            it2.next().checked = false;
                        }
                    }
                    audioItem.checked = true;
                    audioAdapter.activity.updateSelection(audioItem, true);
                }
                audioAdapter.notifyDataSetChanged();
                return;
            case 2:
                ToolItemAdapter.ViewHolder toolHolder = (ToolItemAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(toolHolder, "$views");
                final ToolItemAdapter toolAdapter = (ToolItemAdapter) this.host;
                Intrinsics.checkNotNullParameter(toolAdapter, "this$0");
                final int adapterPosition3 = toolHolder.getAdapterPosition();
                Object obj3 = toolAdapter.tools.get(adapterPosition3);
                Intrinsics.checkNotNullExpressionValue(obj3, "fruitList[position]");
                ToolEntry toolEntry = (ToolEntry) obj3;
                int classType = toolAdapter.classType;
                // The collection (-1) and hidden (-2) lists take the entry's own classType before
                // the check below.
                if (classType == -1 || classType == -2) {
                    // itemType is the entry's own type; it is sent as the type extra and also
                    // decides single-check.
                    classType = toolEntry.classType;
                }
                final int itemType = toolEntry.type;
                final Context context = toolAdapter.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Only classType 2 with a type from 0 to 10 opens the chooser. For example, type
                // 11, or classType 1 with any type, leaves intent null, and nothing starts.
                if (classType != 2 || itemType < 0 || itemType >= 11) {
                    opensChooser = false;
                } else {
                    opensChooser = true;
                }
                Intent intent = null;
                if (opensChooser) {
                    // Both branches send the same extras: type, and isSingleCheck, which is false
                    // only for type 2. From API 26 the intent also carries ACTION_MAIN and an
                    // empty Uri along with the component.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent chooserIntent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, ChooseAudioActivity.class);
                        chooserIntent.putExtra("type", itemType);
                        if (itemType == 2) {
                            singleCheck = false;
                        }
                        chooserIntent.putExtra("isSingleCheck", singleCheck);
                        intent = chooserIntent;
                    } else {
                        Intent chooserIntent = new Intent(context, ChooseAudioActivity.class);
                        chooserIntent.putExtra("type", itemType);
                        if (itemType == 2) {
                            legacySingleCheck = false;
                        } else {
                            legacySingleCheck = true;
                        }
                        chooserIntent.putExtra("isSingleCheck", legacySingleCheck);
                        intent = chooserIntent;
                    }
                }
                if (intent != null) {
                    // Started from the adapter's context; for any entry that fails the check
                    // above, the click does nothing.
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                // Kind 3: the dialog is dismissed first, then the activity that hosts it is
                // finished.
                Dialog dialog = (Dialog) this.target;
                Activity activity = (Activity) this.host;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$context");
                dialog.dismiss();
                activity.finish();
                return;
        }
    }
}
