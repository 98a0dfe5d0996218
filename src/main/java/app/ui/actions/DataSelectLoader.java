/*
 * Builds, on a background thread, the list of items the user can pick for sending, and then shows
 * that list on the fragment. run reads fragment.selectedType and picks a source for it: for 0 to 2
 * it queries the MediaStore audio, image or video table, for 3 it lists installed non-system
 * packages, and for 4 it reads name and number rows from ContactsHelper.PHONE_URI. Each result is
 * cached in a static list on MainApp, so a later run with the same type skips the query unless
 * that list is null or empty. The display step is then posted with runOnUiThread and shows either
 * an empty message or the count with a list or grid.
 */
package app.ui.actions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.selrovio.eachtransfer.MainApp;
import app.support.ContactsHelper;
import audio.MediaItem;
import com.selrovio.eachtransfer.fragment.DataSelectFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 文件数据加载器
 * 根据传入的 fragment.selectedType 类型扫描对应的媒体数据 大类：
 * 0.音乐 1.图片 2.视频 3.应用 4.通讯录
 **/
public class DataSelectLoader implements Runnable {
    /**
     * Supplies the selected type, the activity used for queries and the binding the results are
     * written to.
     */
    public final DataSelectFragment fragment;

    public DataSelectLoader(DataSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A detached fragment has no activity, so there is no context to query with and no UI
        // thread to post to; the task ends without touching any cache.
        if (fragment.getActivity() == null) {
            return;
        }
        // A selectedType outside 0 to 4 matches no case, and run then does nothing.
        switch (fragment.selectedType) {

            case 0:
                // The scan runs only when the cache is null or empty. A device with no audio is
                // rescanned on every run, while a filled cache is reused as is and does not pick
                // up files added later.
                if (MainApp.musicSendBean == null || MainApp.musicSendBean.size() <= 0) {
                    Context activity = fragment.getActivity();
                    ArrayList<MediaItem> list = new ArrayList<>();
                    // Null projection, selection and sort order return every column of every row,
                    // in the provider's default order.
                    Cursor cursor = activity.getContentResolver()
                            .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                    while (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        // Only the _data path is kept; each row becomes a MediaItem of type 0 that
                        // wraps that file.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        list.add(new MediaItem(0, new File(path)));
                    }
                    cursor.close();
                    // The cache is set in one assignment after the cursor is closed, so the UI
                    // step below sees the finished list.
                    MainApp.musicSendBean = list;
                }
                // The activity is checked again because the fragment can detach during the scan,
                // and the post below needs a live activity.
                if (this.fragment.getActivity() != null) {
                    // Views may only be changed on the main thread, so the result is posted there
                    // from this worker thread.
                    this.fragment.getActivity().runOnUiThread(() -> {
                        // 根据扫描结果加载到列表展示
                        if (MainApp.musicSendBean.size() == 0) {
                            // With zero items the select-all box is disabled and the empty state
                            // is shown in place of a list.
                            fragment.binding.countView.setText("未发现音频文件");
                            fragment.binding.checkBox.setEnabled(false);
                            DataSelectFragment.showEmptyState(fragment);
                        } else {
                            // The count is shown as a bare number; for example, 12 items gives the
                            // text 12.
                            fragment.binding.countView.setText(MainApp.musicSendBean.size() + "");
                            // Audio uses the list layout, while images and video use the grid.
                            DataSelectFragment.showListResult(fragment, MainApp.musicSendBean);
                        }
                    });
                }

                break;
            // Same steps as audio, but over the image table, with type 1 items, the photo cache
            // and a grid display.
            case 1:
                if (MainApp.photoSendBean == null || MainApp.photoSendBean.size() <= 0) {
                    Context activity = fragment.getActivity();
                    ArrayList<MediaItem> list = new ArrayList<>();
                    Cursor cursor = activity.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                    while (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        list.add(new MediaItem(1, new File(path)));
                    }
                    cursor.close();
                    MainApp.photoSendBean = list;
                }
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(() -> {
                        // 根据扫描结果加载到列表展示
                        if (MainApp.photoSendBean.size() == 0) {
                            fragment.binding.countView.setText("未发现图片文件");
                            fragment.binding.checkBox.setEnabled(false);
                            DataSelectFragment.showEmptyState(fragment);
                        } else {
                            fragment.binding.countView.setText(MainApp.photoSendBean.size() + "");
                            DataSelectFragment.showGridResult(fragment, MainApp.photoSendBean);
                        }
                    });
                }

                break;
            // Same steps again for the video table, with type 2 items, the video cache and a grid
            // display.
            case 2:
                if (MainApp.videoSendBean == null || MainApp.videoSendBean.size() <= 0) {
                    Context activity = fragment.getActivity();
                    ArrayList<MediaItem> list = new ArrayList<>();
                    Cursor cursor = activity.getContentResolver()
                            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                    while (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        list.add(new MediaItem(2, new File(path)));
                    }
                    cursor.close();
                    MainApp.videoSendBean = list;
                }
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(() -> {
                        // 根据扫描结果加载到列表展示
                        if (MainApp.videoSendBean.size() == 0) {
                            fragment.binding.countView.setText("未发现视频文件");
                            fragment.binding.checkBox.setEnabled(false);
                            DataSelectFragment.showEmptyState(fragment);
                        } else {
                            fragment.binding.countView.setText(MainApp.videoSendBean.size() + "");
                            DataSelectFragment.showGridResult(fragment, MainApp.videoSendBean);
                        }
                    });
                }


                break;
            case 3:
                if (MainApp.appSendBean == null || MainApp.appSendBean.size() <= 0) {
                    // Package data is read through the package manager of the application context,
                    // not the activity.
                    Context applicationContext = fragment.getActivity().getApplicationContext();
                    ArrayList<MediaItem> list = new ArrayList<>();
                    PackageManager packageManager = applicationContext.getPackageManager();
                    // GET_ACTIVITIES asks for each package's activities to be filled in, but only
                    // applicationInfo is used below.
                    for (PackageInfo info : packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)) {
                        ApplicationInfo applicationInfo = info.applicationInfo;
                        // 只保留非系统应用
                        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            // The FLAG_SYSTEM test above skips system packages, so only
                            // user-installed apps are logged and listed.
                            Log.e("User App ->", packageManager.getApplicationLabel(applicationInfo).toString());
                            // Each app item carries the installed APK file from sourceDir, plus
                            // the label, package name and icon for its row.
                            list.add(new MediaItem(3, new File(info.applicationInfo.sourceDir),
                                    packageManager.getApplicationLabel(info.applicationInfo).toString(),
                                    info.applicationInfo.packageName,
                                    info.applicationInfo.loadIcon(packageManager)));
                        }
                    }
                    MainApp.appSendBean = list;
                }
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(() -> {
                        // 根据扫描结果加载到列表展示
                        if (MainApp.appSendBean.size() == 0) {
                            fragment.binding.countView.setText("未发现已安装的应用");
                            fragment.binding.checkBox.setEnabled(false);
                            DataSelectFragment.showEmptyState(fragment);
                        } else {
                            fragment.binding.countView.setText(MainApp.appSendBean.size() + "");
                            // Apps use the list layout, as audio and contacts do.
                            DataSelectFragment.showListResult(fragment, MainApp.appSendBean);
                        }
                    });
                }


                break;
            case 4:
                if (MainApp.contactSendBean == null || MainApp.contactSendBean.size() <= 0) {
                    Context activity = fragment.getActivity();
                    String num = ContactsHelper.NUM;
                    TimeZone.getTimeZone("GMT");
                    ArrayList<MediaItem> list = new ArrayList<>();
                    // Only data1 and display_name are requested. Each row becomes a type 4 item
                    // with the name first and the number second, not a file.
                    Cursor cursor = activity.getContentResolver()
                            .query(ContactsHelper.PHONE_URI, new String[]{"data1", "display_name"}, null, null, null);
                    while (cursor.moveToNext()) {
                        list.add(new MediaItem(4, cursor.getString(cursor.getColumnIndex("display_name")),
                                cursor.getString(cursor.getColumnIndex("data1"))));
                    }
                    cursor.close();
                    MainApp.contactSendBean = list;
                }
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(() -> {
                        // 根据扫描结果加载到列表展示
                        if (MainApp.contactSendBean.size() == 0) {
                            fragment.binding.countView.setText("未发现联系人");
                            fragment.binding.checkBox.setEnabled(false);
                            DataSelectFragment.showEmptyState(fragment);
                        } else {
                            fragment.binding.countView.setText(MainApp.contactSendBean.size() + "");
                            // Contacts use the list layout; the count is the number of rows, so a
                            // contact with two numbers counts twice.
                            DataSelectFragment.showListResult(fragment, MainApp.contactSendBean);
                        }
                    });
                }


                break;
        }
    }
}
