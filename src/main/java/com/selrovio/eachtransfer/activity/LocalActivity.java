/*
 * The launching intent picks the page once in onCreate, and the chosen fragment is kept so that
 * later callbacks and Back can reach it. For the picker, this activity owns the selection list: it
 * seeds the fragment with a copy, rewrites the list on bulk changes and returns it on Back. For
 * the send page, one id list per kind is added in a fixed order, with an empty list when an extra
 * is absent.
 */
package com.selrovio.eachtransfer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.databinding.ActivityLocalBinding;
import com.selrovio.eachtransfer.fragment.DataSelectFragment;
import com.selrovio.eachtransfer.fragment.ReceiveFragment;
import com.selrovio.eachtransfer.fragment.SendFragment;

import java.util.ArrayList;

import callback.ActivityCallback;
import event.BackPressHandler;

/**
 * Hosts one page chosen by the "index" extra: 0 picks items of "type" (DataSelectFragment, Back
 * returns "checked" and "allsel"), 1 sends the five id lists (SendFragment), 2 waits to receive
 * (ReceiveFragment).
 */
public class LocalActivity extends AppCompatActivity implements ActivityCallback {
    public ActivityLocalBinding binding;
    public Fragment fragment;
    public int index;
    public int type;
    public boolean allSelected;
    /**
     * Positions in the picker's list, returned on Back as "checked".
     */
    public ArrayList<Integer> selectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built by hand, and only its rootView is filled from the inflated layout.
        binding = new ActivityLocalBinding();
        binding.rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_local, null, false);
        setContentView(binding.rootView);

        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);
        switch (index) {
            case 0:
                type = intent.getIntExtra("type", 0);
                allSelected = intent.getBooleanExtra("allsel", false);
                ArrayList<Integer> array = intent.getIntegerArrayListExtra("array");
                if (array != null) {
                    selectedItems.addAll(array);
                }
                DataSelectFragment selectFragment = new DataSelectFragment();
                selectFragment.selectedType = type;
                // The fragment gets a copy, so its own changes do not touch selectedItems; only
                // onSelectionChanged rewrites this list.
                selectFragment.selectedIds = new ArrayList<>(selectedItems);
                selectFragment.selectedCount = selectedItems.size();
                selectFragment.allChecked = allSelected;
                selectFragment.activityCallback = this;
                fragment = selectFragment;
                break;
            case 1:
                SendFragment sendFragment = new SendFragment();
                for (String key : new String[]{"music", "photo", "video", "app", "contact"}) {
                    ArrayList<Integer> ids = intent.getIntegerArrayListExtra(key);
                    // fileGroups follows the key order music, photo, video, app, contact, which
                    // matches type codes 0 to 4. A missing extra adds an empty list so that later
                    // groups keep their index.
                    sendFragment.fileGroups.add(ids != null ? ids : new ArrayList<>());
                }
                fragment = sendFragment;
                break;
            // Any index other than 0 or 1 shows the receive page.
            default:
                fragment = new ReceiveFragment();
                break;
        }
        // replace puts the chosen page into local_container in place of anything already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.local_container, fragment).commit();
    }

    /**
     * bulk: every row was checked (allSelected) or unchecked at once, so the selection becomes all
     * positions or none (and the page's count follows); a single change only clears the
     * select-all state.
     */
    @Override
    public void onSelectionChanged(boolean allSelected, boolean bulk) {
        this.allSelected = allSelected;
        if (bulk) {
            // The cast assumes the picker page is the one showing.
            DataSelectFragment selectFragment = (DataSelectFragment) fragment;
            selectedItems.clear();
            if (allSelected) {
                // The row count comes from the list adapter when there is one, otherwise from the
                // grid adapter; with 12 rows, select-all stores positions 0 to 11.
                int count = selectFragment.listAdapter != null ? selectFragment.listAdapter.items.size()
                        : selectFragment.gridAdapter.items.size();
                for (int i = 0; i < count; i++) {
                    selectedItems.add(i);
                }
            }
            selectFragment.selectedCount = selectedItems.size();
        }
    }

    @Override
    public void onBackPressed() {
        // If the page handles Back itself, the activity stays open and returns no result.
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
            return;
        }
        // Only the picker returns a result. After select-all on 3 rows it returns "checked" [0, 1,
        // 2] and "allsel" true.
        if (index == 0) {
            setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("checked", selectedItems)
                    .putExtra("allsel", allSelected));
        }
        // setResult comes before super, which finishes the activity, so the result is delivered.
        super.onBackPressed();
    }
}
