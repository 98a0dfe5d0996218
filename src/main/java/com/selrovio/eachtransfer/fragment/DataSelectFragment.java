/*
 * Shows the items of one category, chosen by selectedType 0 to 4, as checkable rows and reports
 * selection changes to the hosting activity through activityCallback. onCreateView builds the
 * binding by hand, opens a LoadingDialog and starts a DataSelectLoader thread that holds this
 * fragment. The static show methods then dismiss the dialog and either install a fresh list or
 * grid adapter or hide both views. Adapters call back into onItemSelected and onItemDeselected,
 * which keep selectedCount, the LocalActivity's selectedItems and containerLayout in step. onClick
 * handles leaving the screen and select-all, treating types 0, 3 and 4 as list data and types 1
 * and 2 as grid data.
 */
package com.selrovio.eachtransfer.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.adapter.SelectGridAdapter;
import app.adapter.RadioSelectAdapter;
import app.ad.bridge.AdSdk;
import app.ui.actions.DataSelectLoader;

import com.selrovio.eachtransfer.activity.LocalActivity;
import com.selrovio.eachtransfer.databinding.FragmentDataselectBinding;

import callback.ActivityCallback;
import callback.SelectionListener;

import widget.LoadingDialog;

import java.util.ArrayList;

public class DataSelectFragment extends Fragment implements View.OnClickListener, SelectionListener {
    public FragmentDataselectBinding binding;
    public LoadingDialog dialog;
    /**
     * Passed as-is to every adapter built in showListResult and showGridResult; this class never
     * adds to it.
     */
    public ArrayList<Integer> selectedIds;
    /**
     * Indexes unitNames and picks both the loading message and the adapter onClick uses; a value
     * outside 0 to 4 throws at the first unitNames lookup in onCreateView.
     */
    public int selectedType;
    /**
     * A positive value on entry makes onCreateView show containerLayout at once; afterwards it
     * moves by one in each item callback.
     */
    public int selectedCount;
    /**
     * Read only once, to set the checkBox's initial tick in onCreateView.
     */
    public boolean allChecked;
    public String[] unitNames;
    public SelectGridAdapter gridAdapter;
    /**
     * Both adapters stay null until the matching show method runs, and onClick uses the one for
     * the current type when select-all is toggled.
     */
    public RadioSelectAdapter listAdapter;
    /**
     * Must be set before any click or selection callback arrives; the item callbacks also cast it
     * to LocalActivity.
     */
    public ActivityCallback activityCallback;
    /**
     * Both animations are loaded in onCreateView and played only on containerLayout as it is shown
     * or hidden.
     */
    public Animation showAnimation;
    public Animation hideAnimation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        View view = inflater.inflate(2131492928, container, false);
        // id tracks the current lookup, so that after a break the throw below the labeled block
        // can name the view that was missing.
        int id;
        missingId: {
            id = 2131296263;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = 2131296507;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }
            id = 2131296508;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }
            id = 2131296509;
            TextView backText = ViewBindings.findChildViewById(view, id);
            if (backText == null) {
                break missingId;
            }
            id = 2131296510;
            FrameLayout containerLayout = ViewBindings.findChildViewById(view, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = 2131296511;
            TextView countView = ViewBindings.findChildViewById(view, id);
            if (countView == null) {
                break missingId;
            }
            id = 2131296512;
            TextView labelView = ViewBindings.findChildViewById(view, id);
            if (labelView == null) {
                break missingId;
            }
            id = 2131296513;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131296514;
            GridView gridView = ViewBindings.findChildViewById(view, id);
            if (gridView == null) {
                break missingId;
            }
            id = 2131296515;
            ListView listView = ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missingId;
            }
            id = 2131296516;
            LinearLayout bottomBar = ViewBindings.findChildViewById(view, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = 2131296517;
            TextView selectAllLabel = ViewBindings.findChildViewById(view, id);
            if (selectAllLabel == null) {
                break missingId;
            }
            id = 2131296518;
            TextView selectedCountView = ViewBindings.findChildViewById(view, id);
            if (selectedCountView == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a RelativeLayout.
            binding = new FragmentDataselectBinding((RelativeLayout) view, frameLayout, iconView, checkBox, backText,
                    containerLayout, countView, labelView, imageView, gridView, listView, bottomBar, selectAllLabel,
                    selectedCountView);
            binding.iconView.setOnClickListener(this);
            // Has five entries, one for each selectedType value from 0 to 4.
            unitNames = new String [] {"", "", "", "", ""};
            showAnimation = AnimationUtils.loadAnimation(getActivity(), 2130772051);
            hideAnimation = AnimationUtils.loadAnimation(getActivity(), 2130772050);
            binding.selectAllLabel.setText(unitNames[selectedType] + "");
            binding.checkBox.setChecked(allChecked);
            binding.checkBox.setOnClickListener(this);
            binding.emptyTipView.setOnClickListener(this);
            // Restores the selection panel when a count already exists; for example, selectedCount
            // 3 shows text starting with 3, followed by the current type's unit name.
            if (selectedCount > 0) {
                binding.selectedCountView.setText("" + selectedCount + "" + unitNames[selectedType]);
                binding.containerLayout.startAnimation(showAnimation);
                binding.containerLayout.setVisibility(View.VISIBLE);
            }
            // The dialog stays up until one of the static show methods dismisses it.
            dialog = new LoadingDialog(getActivity(), "", 2131230871);
            dialog.show();
            //根据类型显示加载提示，数据在后台线程中加载
            switch (selectedType) {
                case 0:
                    binding.countView.setText("\u6b63\u5728\u8bfb\u53d6\u97f3\u9891\u6587\u4ef6...");
                    break;
                case 1:
                    binding.countView.setText("\u6b63\u5728\u8bfb\u53d6\u56fe\u7247\u6587\u4ef6...");
                    break;
                case 2:
                    binding.countView.setText("\u6b63\u5728\u8bfb\u53d6\u89c6\u9891\u6587\u4ef6...");
                    break;
                case 3:
                    binding.countView.setText("\u6b63\u5728\u8bfb\u5df2\u5b89\u88c5\u5e94\u7528...");
                    break;
                case 4:
                    binding.countView.setText("\u6b63\u5728\u8bfb\u53d6\u8054\u7cfb\u4eba...");
                    break;
            }
            // The loader receives this fragment and runs off the main thread, while the show
            // methods it leads to change views, which Android allows only on the main thread.
            new Thread(new DataSelectLoader(this)).start();
            // post queues the banner load on the root view's message queue, so it runs only after
            // onCreateView has returned the view.
            binding.rootView.post(() -> AdSdk.instance.loadBanner(getActivity(),"hight",90,"containerid","FL_dase"));
            return binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The case ids are the ones onCreateView looked up for iconView, checkBox and backText;
        // both back cases leave through the activity's back handling.
        switch (view.getId()) {
            case 2131296507:
            case 2131296509:
                getActivity().onBackPressed();
                break;
            case 2131296508:
                // isChecked already holds the new state, because a CheckBox toggles itself before
                // its click listener runs.
                if (binding.checkBox.isChecked()) {
                    //全选
                    switch (selectedType) {
                        case 0:
                        case 3:
                        case 4:
                            // Relies on the adapter for this type having been built by a show
                            // method; select-all reports true, true to the activity.
                            listAdapter.selectAll();
                            activityCallback.onSelectionChanged(true, true);
                            break;
                        case 1:
                        case 2:
                            gridAdapter.selectAll();
                            activityCallback.onSelectionChanged(true, true);
                            break;
                    }
                    binding.selectedCountView.setText("");
                    binding.containerLayout.startAnimation(showAnimation);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                } else {
                    //全不选
                    switch (selectedType) {
                        case 0:
                        case 3:
                        case 4:
                            // Unticks by writing FALSE for every index from 0 to size-1 in
                            // checkedStates; notifyDataSetChanged then redraws the rows so they
                            // match.
                            for (int i = 0; i < listAdapter.items.size(); i++) {
                                listAdapter.checkedStates.put(i, Boolean.FALSE);
                            }
                            listAdapter.notifyDataSetChanged();
                            // false, true reports a bulk deselection, unlike the false, false sent
                            // for single items.
                            activityCallback.onSelectionChanged(false, true);
                            break;
                        case 1:
                        case 2:
                            for (int i = 0; i < gridAdapter.items.size(); i++) {
                                gridAdapter.checkedStates.put(i, Boolean.FALSE);
                            }
                            gridAdapter.notifyDataSetChanged();
                            activityCallback.onSelectionChanged(false, true);
                            break;
                    }
                    binding.containerLayout.startAnimation(hideAnimation);
                    binding.containerLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Dismisses the loading dialog, hides both the grid and the list and shows bottomBar instead;
     * like the other show methods, it touches views and so belongs on the main thread.
     */
    public static void showEmptyState(DataSelectFragment fragment) {
        fragment.dialog.dismiss();
        fragment.binding.gridView.setVisibility(View.GONE);
        fragment.binding.listView.setVisibility(View.GONE);
        fragment.binding.bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new RadioSelectAdapter over the loaded items and the shared selectedIds, then swaps
     * the grid out for the list with the staggered entry animation; unlike showGridResult, it
     * leaves countView unchanged.
     */
    public static void showListResult(DataSelectFragment fragment, ArrayList list) {
        fragment.dialog.dismiss();
        fragment.listAdapter = new RadioSelectAdapter(fragment.getActivity(), list, fragment.selectedIds, false);
        fragment.listAdapter.callback = fragment;
        fragment.binding.gridView.setVisibility(View.GONE);
        fragment.binding.listView.setAdapter(fragment.listAdapter);
        fragment.binding.listView.setVisibility(View.VISIBLE);
        fragment.binding.listView.setLayoutAnimation(fragment.createLayoutAnimation());
        fragment.binding.listView.startLayoutAnimation();
    }

    public static void showGridResult(DataSelectFragment fragment, ArrayList list) {
        fragment.dialog.dismiss();
        // Writes the item count followed by the unit name; for example, 12 items of type 1 gives
        // text beginning with 12.
        fragment.binding.countView.setText("" + list.size() + "" + fragment.unitNames[fragment.selectedType] + "");
        fragment.gridAdapter = new SelectGridAdapter(fragment.getActivity(), list, fragment.selectedIds, false);
        // Registering the fragment as callback routes each row tap to onItemSelected or
        // onItemDeselected.
        fragment.gridAdapter.callback = fragment;
        fragment.binding.listView.setVisibility(View.GONE);
        fragment.binding.gridView.setAdapter(fragment.gridAdapter);
        fragment.binding.gridView.setVisibility(View.VISIBLE);
        fragment.binding.gridView.setLayoutAnimation(fragment.createLayoutAnimation());
        fragment.binding.gridView.startLayoutAnimation();
    }

    @SuppressLint("")
    @Override
    public void onItemSelected(int type, int position) {
        Log.e("OnSelectedItem", type + "    " + position);
        selectedCount++;
        activityCallback.onSelectionChanged(false, false);
        //选中一条数据
        ((LocalActivity)activityCallback).selectedItems.add(position);
        // Any single change means the selection is no longer everything, so the select-all box is
        // cleared.
        binding.checkBox.setChecked(false);
        binding.selectedCountView.setText("" + selectedCount + "" + unitNames[selectedType]);
        // Shows the panel only on the step from 0 to 1, so the show animation does not replay for
        // each further item.
        if(selectedCount==1) {
            //首次选中
            binding.containerLayout.startAnimation(showAnimation);
            binding.containerLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("")
    @Override
    public void onItemDeselected(int type, Integer position) {
        Log.e("OnSelectedItem", type + "    " + position);
        selectedCount--;
        activityCallback.onSelectionChanged(false, false);
        //取消选中一条数据，判断全部没有选中
        ((LocalActivity)activityCallback).selectedItems.remove(position);
        binding.checkBox.setChecked(false);
        binding.selectedCountView.setText("" + selectedCount + "" + unitNames[selectedType]);
        if(selectedCount<=0) {
            binding.containerLayout.startAnimation(hideAnimation);
            binding.containerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each row fades in while sliding down into place, and rows start one after another in their
     * normal order.
     */
    public final LayoutAnimationController createLayoutAnimation() {
        // true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        set.addAnimation(animation);

        // A Y start of -1.0 RELATIVE_TO_SELF places each row one full own height above its spot,
        // and the end of 0.0 is its laid-out position.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(200);
        set.addAnimation(animation);

        // The 0.5 delay is a fraction of the set's 200 ms duration, so rows start 100 ms apart:
        // row 0 at 0 ms, row 1 at 100 ms and row 2 at 200 ms.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
