/*
 * Lists stored history records in five tabs, one for each entry of typeKeys, and lets the user
 * open, install or clear them. onCreateView builds the binding by hand, adds one tab per tabIcons
 * entry and loads the first type's records from RecordDao into a HistoryAdapter. A tab change sets
 * selectedTab and calls refreshList, which queries the database again and hands the new list to
 * the same adapter, so records and the adapter's items stay one list. A row click opens a media
 * file in another app or installs a received APK, and the icon asks for confirmation before
 * clearing.
 */
package com.selrovio.eachtransfer.fragment;

import dialog.IosAlertDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.adapter.HistoryAdapter;

import com.google.android.material.tabs.TabLayout;
import com.selrovio.eachtransfer.MainApp;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.databinding.FragmentHistoryBinding;

import app.ui.actions.HistoryDeleteClickListener;
import app.ui.actions.HistoryNoOpClickListener;

import audio.HistoryRecord;

import database.RecordDao;

import app.support.MimeTypes;

import provider.FileUriProvider;

import java.io.File;
import java.util.ArrayList;

import app.ad.bridge.AdSdk;

public class HistoryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, TabLayout.OnTabSelectedListener {
    public FragmentHistoryBinding binding;
    public HistoryAdapter historyAdapter;
    /**
     * refreshList indexes these by selectedTab for the title when a tab has no records; the five
     * entries match the five tabs.
     */
    public String[] empty_strings;
    /**
     * Maps each tab index to the key RecordDao.queryRecords filters on, so the order must match
     * tabIcons.
     */
    public String[] typeKeys;
    /**
     * Holds only four entries, for tabs 0 to 3; refreshList hides containerLayout for tab 4
     * instead of indexing past the end.
     */
    public String[] saveDirs;
    public int selectedTab;
    public int[] tabIcons = {R.drawable.ic_type_music, R.drawable.ic_type_photo, R.drawable.ic_type_video,
            R.drawable.ic_type_app, R.drawable.ic_type_contact};
    public ArrayList<HistoryRecord> records;
    /**
     * Set last in onCreateView; until then refreshList does nothing, because binding, typeKeys and
     * historyAdapter are not yet in place.
     */
    public boolean initialized;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(2131492929, container, false);
        // id tracks the current lookup, so the throw after the labeled block can name the first
        // view that was missing.
        int id;
        missingId: {
            id = 2131296264;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = 2131296519;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }
            id = 2131296520;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }
            id = 2131296521;
            ListView listView = ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missingId;
            }
            id = 2131296522;
            FrameLayout containerLayout = ViewBindings.findChildViewById(view, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = 2131296523;
            TextView emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView == null) {
                break missingId;
            }
            id = 2131296524;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a RelativeLayout.
            binding = new FragmentHistoryBinding((RelativeLayout) view, frameLayout, iconView, titleView, listView,
                    containerLayout, emptyView, tabLayout);

            //空内容的说明内容
            empty_strings = new String [] {"", "", "", "", ""};
            typeKeys = new String[]{"music","photo","video","app","contact"};
            saveDirs = new String[]{MainApp.save_music_dir,MainApp.save_photo_dir,MainApp.save_video_dir,MainApp.save_apk_dir};
            records = new ArrayList();
            binding.iconView.setOnClickListener(this);
            // Passing null removes the tint, so each tab icon keeps its drawable's own colors.
            binding.tabLayout.setTabIconTint(null);
            // The tabs are added before the selection listener is set, so adding them never
            // triggers refreshList.
            for (int tabIcon : tabIcons) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setIcon(tabIcon));
            }
            // A zero-height indicator hides the underline under the selected tab.
            binding.tabLayout.setSelectedTabIndicatorHeight(0);
            binding.tabLayout.setOnTabSelectedListener(this);
            // The first tab's records are loaded here directly, because no onTabSelected call
            // arrives for the tab that starts out selected.
            records = RecordDao.queryRecords(MainApp.sqLiteDatabase, typeKeys[0]);
            // Shows the record count when there are records, otherwise a fixed message for the
            // first type.
            binding.titleView.setText(records.size() > 0 ? "" + records.size() + "" : "\u6682\u65e0\u97f3\u9891\u4f20\u8f93\u8bb0\u5f55");
            historyAdapter = new HistoryAdapter(records); //实例化历史记录列表适配器
            binding.listView.setAdapter(historyAdapter);
            binding.listView.setOnItemClickListener(this);
            initialized = true;
            return binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has returned, so the banner loads once the views exist.
        AdSdk.instance.loadBanner(getActivity(),"hight",90,"containerid","FL_his");
    }

    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case 2131296519:
                // The confirmation appears only when the current tab has records; on an empty tab
                // the click does nothing.
                if (records.size() > 0) {
                    //清空历史记录
                    IosAlertDialog alertDialog = new IosAlertDialog(getActivity());
                    alertDialog.build();
                    alertDialog.setTitle("");
                    alertDialog.setMessage(true, "\n\u786e\u5b9a\u8981\u6e05\u7a7a\u6b64\u5217\u8868\u4e0b\u6240\u6709\u4f20\u8f93\u8bb0\u5f55\u5417\uff1f\n");
                    // The delete listener is on the negative button and the no-op listener on the
                    // positive one; both receive this fragment.
                    alertDialog.setNegativeButton("", new HistoryDeleteClickListener(this));
                    alertDialog.setPositiveButton("", new HistoryNoOpClickListener(this));
                    alertDialog.show();
                }
                break;
        }
    }

    @SuppressLint("")
    public void refreshList(){
        if(initialized) {
            // For example, selecting tab 1 queries typeKeys[1] and shows saveDirs[1] in emptyView,
            // while tab 4 has no saveDirs entry, so containerLayout is hidden.
            records = RecordDao.queryRecords(MainApp.sqLiteDatabase,typeKeys[selectedTab]);
            binding.titleView.setText(records.size()>0? "" + records.size() + "":empty_strings[selectedTab] + "");
            if(selectedTab<saveDirs.length) {
                binding.emptyView.setText(""+saveDirs[selectedTab]);
                binding.containerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.containerLayout.setVisibility(View.GONE);
            }
            // Replacing the adapter's list keeps it identical to records, which onItemClick
            // indexes by row position.
            historyAdapter.items = records; //更新新条目
            historyAdapter.notifyDataSetChanged(); //刷新列表
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //切换分组列表
        selectedTab = tab.getPosition();
        refreshList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Context context = getActivity();
        // position can index records because the adapter shows this same list.
        File file = new File(records.get(position).path);
        int type = records.get(position).type;
        int flag = records.get(position).flag;
        // Types 0 to 2 open in whatever app handles the MIME type from MimeTypes, type 3 can only
        // be installed, and higher types match neither branch, so nothing happens.
        if (type < 3) {
            //多媒体文件使用第三方应用打开
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FileUriProvider supplies the Uri that the read grant above applies to.
            intent.setDataAndType(FileUriProvider.getUri(context, file), MimeTypes.getMimeType(type));
            // startActivity throws when no app can handle the intent, and the catch shows a toast
            // instead.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "\u6ca1\u6709\u53ef\u4f9b\u6253\u5f00\u6b64\u6587\u4ef6\u7c7b\u578b\u7684\u5e94\u7528", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (type == 3) {
            //apk文件直接安装
            if (flag == 1) {
                //如果是接收的应用，直接安装
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileUriProvider.getUri(context, file), "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                // Records with any other flag are refused with a toast instead of being installed.
                Toast.makeText(context, "\u53ea\u80fd\u5b89\u88c5\u63a5\u6536\u5230\u7684\u5e94\u7528\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
