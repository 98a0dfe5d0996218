/*
 * Builds the main screen by hand. It inflates the layout, fills the navigation widget's fields
 * directly (pages, normal and selected icons, listener, fragment manager) and gives its view pager
 * an adapter over the same page list. It then wires the tab buttons and selects the first one. The
 * history page is kept in a field so other code can reach it. Back never closes the screen
 * directly: each press shows a new exit dialog whose two buttons get DismissAndFinishListener and
 * DismissClickListener.
 */
package com.selrovio.eachtransfer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elnoren.libsenavigation.adapter.ViewPagerAdapter;
import com.elnoren.libsenavigation.widget.SeNavigation;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.databinding.ActivityMainBinding;
import com.selrovio.eachtransfer.fragment.HistoryFragment;
import com.selrovio.eachtransfer.fragment.HomeFragment;
import com.selrovio.eachtransfer.fragment.SettingFragment;
import com.selrovio.eachtransfer.fragment.ToolFragment;

import java.util.Arrays;

import app.dialog.ManagedDialog;
import app.listener.DismissAndFinishListener;
import app.listener.DismissClickListener;
import nav.NavigationListener;

/**
 * Main screen: Home, History, Tool and Setting pages on the SeNavigation bar; Back asks before
 * leaving.
 */
public class MainActivity extends AppCompatActivity implements NavigationListener {
    public ActivityMainBinding binding;
    public HistoryFragment historyPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The binding is built from the inflated root and the navigation view found by its id.
        binding = new ActivityMainBinding((LinearLayout) view, view.findViewById(R.id.navigation));
        setContentView(binding.rootView);

        historyPage = new HistoryFragment();
        SeNavigation navigation = binding.navigation;
        // Page order fixes the tab index: 0 Home, 1 History, 2 Tool, 3 Setting. Both icon arrays
        // below must follow the same order and length.
        navigation.fragments = Arrays.asList(new Fragment[]{new HomeFragment(), historyPage, new ToolFragment(), new SettingFragment()});
        navigation.normalIcons = new int[]{R.drawable.ic_tab_home, R.drawable.ic_tab_history, R.drawable.ic_tab_tool, R.drawable.ic_tab_setting};
        navigation.selectedIcons = new int[]{R.drawable.ic_tab_home_sel, R.drawable.ic_tab_history_sel, R.drawable.ic_tab_tool_sel, R.drawable.ic_tab_setting_sel};
        navigation.navigationListener = this;
        // The fragment manager is set before the pager adapter is built from it.
        navigation.fragmentManager = getSupportFragmentManager();
        navigation.viewPager.setAdapter(new ViewPagerAdapter(navigation.fragmentManager, navigation.fragments));
        // each tab button carries its index; the fifth button has no page
        for (int i = 0; i < navigation.tabButtons.length; i++) {
            navigation.tabButtons[i].setTag(i);
            // Every button shares the navigation widget as its click listener and tells itself
            // apart only by its tag.
            navigation.tabButtons[i].setOnClickListener(navigation);
            // Visibility follows the page count, so adding a page to the list shows one more
            // button.
            navigation.tabButtons[i].setVisibility(i < navigation.fragments.size() ? View.VISIBLE : View.GONE);
        }
        // A simulated click on button 0 opens Home through the same path a user's tap takes.
        navigation.onClick(navigation.tabButtons[0]);
    }

    @Override
    public void onBackPressed() {
        ManagedDialog dialog = new ManagedDialog(this, R.layout.dialog_exit);
        dialog.findViewById(R.id.tv_dl_exit_confirm).setOnClickListener(new DismissAndFinishListener(this, dialog));
        dialog.findViewById(R.id.tv_dl_exit_dismiss).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
