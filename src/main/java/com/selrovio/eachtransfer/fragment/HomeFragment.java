/*
 * Runs a home screen where the user picks music, photos, videos, apps and contacts to send, checks
 * storage or contacts permission before each picker, and passes the collected ids to
 * LocalActivity. Clicks on the cards go through onClick, which either opens a picker with
 * startActivityForResult or shows a dialog that leads to requestFileAccess or
 * requestContactsPermission. The picker answers in onActivityResult, which stores the returned id
 * list and select-all flag for the type saved in selectType and refreshes that type's count label.
 * Permission outcomes arrive in onRequestPermissionsResult or onActivityResult and are saved in
 * MainApp's static flags, which later clicks read. contactsRequestPending lets a contacts request
 * follow once a storage request has resolved.
 */
package com.selrovio.eachtransfer.fragment;

import dialog.IosAlertDialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.kongzue.dialogx.dialogs.PopNotification;
import com.selrovio.eachtransfer.MainApp;
import com.selrovio.eachtransfer.R;
import com.selrovio.eachtransfer.activity.LocalActivity;
import com.selrovio.eachtransfer.databinding.FragmentHomeBinding;

import app.ad.bridge.AdSdk;
import app.ui.actions.HomeBlankClickListener;
import app.ui.actions.HomeIdleClickListener;
import app.ui.actions.HomeNoOpClickListener;
import app.ui.actions.HomePermissionClickListener;
import app.ui.actions.HomeResetClickListener;
import app.ui.actions.HomeSettingsClickListener;

import java.util.ArrayList;

/**
 * One listener serves all eight clickable views; onClick tells them apart by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener{
    /**
     * The TYPE_ values also index selectAllFlags, so they must stay 0 to 4 to fit its five
     * entries.
     */
    public static final int TYPE_MUSIC = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_APK=3;
    public static final int TYPE_CONTACT=4;
    /**
     * Set by openSelectPage just before a picker launches and read in onActivityResult to choose
     * which list receives the result. Because it is one shared field, a result is filed under
     * whichever type was opened last.
     */
    public int selectType;
    /**
     * Modes for openSendPage; SEND_SELECT sends "index" 1 and SEND_WAIT sends "index" 2 to
     * LocalActivity.
     */
    public static final int SEND_SELECT=0;
    public static final int SEND_WAIT=1;
    /**
     * Each list goes to the picker as the current selection and is then replaced by the list the
     * picker returns, so the field holds a new object after every result.
     */
    public ArrayList<Integer> musicIds = new ArrayList<>();
    public ArrayList<Integer> photoIds = new ArrayList<>();
    public ArrayList<Integer> videoIds = new ArrayList<>();
    public ArrayList<Integer> appIds = new ArrayList<>();
    public ArrayList<Integer> contactIds=new ArrayList<>();
    public FragmentHomeBinding binding;
    /**
     * The "index" extra sent with every picker launch; openSendPage sends 1 or 2 under the same
     * key.
     */
    private final int DEFAULT_INDEX=0;
    /**
     * This code marks two kinds of request: the runtime storage request, answered in
     * onRequestPermissionsResult, and the all-files settings screen, answered in onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1024;
    private final int PERMISSION_CONTACTS_CODE=1028;
    /**
     * CHECK_CODE marks picker results; SETTING_CODE is handled in onActivityResult by re-checking
     * both permissions.
     */
    private final int CHECK_CODE=5508;
    private final int SETTING_CODE=1300;
    /**
     * Banner shown while a permission request is in progress; each new request replaces it, and
     * both result callbacks dismiss it.
     */
    public PopNotification notification;
    /**
     * When true, the next storage result goes on to requestContactsPermission; the storage-result
     * handlers clear it after reading it.
     */
    public boolean contactsRequestPending;
    /**
     * One select-all flag per TYPE_ constant; it stays null until onCreateView runs, and
     * openSelectPage indexes it.
     */
    public boolean[] selectAllFlags;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        int id;
        // every view of the layout is required; the first missing one is reported below
        missingId: {
            id = R.id.top_container;
            FrameLayout topContainer = ViewBindings.findChildViewById(view, id);
            if (topContainer == null) break missingId;
            id = R.id.text_apk_count;
            TextView textApkCount = ViewBindings.findChildViewById(view, id);
            if (textApkCount == null) break missingId;
            id = R.id.count_layout;
            LinearLayout countLayout = ViewBindings.findChildViewById(view, id);
            if (countLayout == null) break missingId;
            id = R.id.reset_all;
            TextView resetAll = ViewBindings.findChildViewById(view, id);
            if (resetAll == null) break missingId;
            id = R.id.text_contact_count;
            TextView textContactCount = ViewBindings.findChildViewById(view, id);
            if (textContactCount == null) break missingId;
            id = R.id.text_music_count;
            TextView textMusicCount = ViewBindings.findChildViewById(view, id);
            if (textMusicCount == null) break missingId;
            id = R.id.text_photo_count;
            TextView textPhotoCount = ViewBindings.findChildViewById(view, id);
            if (textPhotoCount == null) break missingId;
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) break missingId;
            id = R.id.text_video_count;
            TextView textVideoCount = ViewBindings.findChildViewById(view, id);
            if (textVideoCount == null) break missingId;
            id = R.id.card_apk;
            CardView cardApk = ViewBindings.findChildViewById(view, id);
            if (cardApk == null) break missingId;
            id = R.id.card_contact;
            CardView cardContact = ViewBindings.findChildViewById(view, id);
            if (cardContact == null) break missingId;
            id = R.id.card_music_all;
            CardView cardMusicAll = ViewBindings.findChildViewById(view, id);
            if (cardMusicAll == null) break missingId;
            id = R.id.try_connect;
            CardView tryConnect = ViewBindings.findChildViewById(view, id);
            if (tryConnect == null) break missingId;
            id = R.id.send_all;
            CardView sendAll = ViewBindings.findChildViewById(view, id);
            if (sendAll == null) break missingId;
            id = R.id.card_video_all;
            CardView cardVideoAll = ViewBindings.findChildViewById(view, id);
            if (cardVideoAll == null) break missingId;
            id = R.id.card_photo_all;
            CardView cardPhotoAll = ViewBindings.findChildViewById(view, id);
            if (cardPhotoAll == null) break missingId;
            // The binding is built by hand from the views found above; if the layout root is not a
            // RelativeLayout, the cast throws ClassCastException.
            binding = new FragmentHomeBinding((RelativeLayout) view, topContainer, textApkCount, countLayout,
                    resetAll, textContactCount, textMusicCount, textPhotoCount, bottomContainer, textVideoCount,
                    cardApk, cardContact, cardMusicAll, tryConnect, sendAll, cardVideoAll, cardPhotoAll);
            selectAllFlags=new boolean[]{false,false,false,false,false};
            //清除所有已选中内容
            binding.resetAll.setOnClickListener(this);
            //开始选择音乐
            binding.cardMusicAll.setOnClickListener(this);
            //开始选择照片
            binding.cardPhotoAll.setOnClickListener(this);
            //开始选择视频
            binding.cardVideoAll.setOnClickListener(this);
            //开始选择APK
            binding.cardApk.setOnClickListener(this);
            //开始选择联系人
            binding.cardContact.setOnClickListener(this);
            //直接发送到对方
            binding.sendAll.setOnClickListener(this);
            //等待对方连接
            binding.tryConnect.setOnClickListener(this);

            return view;
        }
        // Reached only through a break out of the labeled block, so id holds the view that was not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For the storage code, a grant sets permission_file and chains a pending contacts
        // request. A denial with no rationale shows the settings dialog and leaves
        // contactsRequestPending set. A denial with a rationale still chains the contacts request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionsResult", String.valueOf(requestCode));
        if (notification != null) {
            notification.dismiss();
        }
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Checks the current permission state with checkSelfPermission rather than reading
            // grantResults.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("PermissionsResult", "ok");
                MainApp.permission_file=true;
                if(contactsRequestPending){
                    requestContactsPermission();
                }
                contactsRequestPending=false;
            } else {
                // A false rationale after a denial is taken to mean the dialog can no longer be
                // shown, so only the settings dialog is offered.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showSettingDialog();
                }
                else{
                    if(contactsRequestPending){
                        requestContactsPermission();
                    }
                    contactsRequestPending=false;
                }
            }
        }
        else if(requestCode==PERMISSION_CONTACTS_CODE){
            // Only WRITE_CONTACTS is checked; a denial leaves permission_contact as it was.
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS)==PackageManager.PERMISSION_GRANTED){
                Log.e("PermissionsResult", "ok");
                MainApp.permission_contact=true;
            }
        }

    }

    /**
     * Shown after a storage denial with no rationale; the message names the file read/write
     * permission, and the two buttons go to HomeSettingsClickListener and HomeIdleClickListener,
     * each holding this fragment.
     */
    private void showSettingDialog() {
        String[] permissionsDesc=new String[]{"文件读写","联系人读写"};
        IosAlertDialog dialog=new IosAlertDialog(getActivity());
        dialog.build();
        dialog.setTitle("手动授权");
        dialog.setMessage(true,"\n您已拒绝"+permissionsDesc[0]+"权限且不再询问，请前往应用设置手动开启。\n");
        dialog.setNegativeButton("前往开启", new HomeSettingsClickListener(this));
        dialog.setPositiveButton("取消", new HomeIdleClickListener(this));
        dialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Music, photo and video need permission_file or permission_allfile; APK opens with no
        // check; contacts need permission_contact; try_connect needs both storage and contacts;
        // send_all has no permission check, but openSendPage requires a non-empty selection.
        switch (view.getId()) {
            case R.id.reset_all:
                IosAlertDialog deleteDialog=new IosAlertDialog(getActivity());
                deleteDialog.build();
                deleteDialog.setTitle("提示");
                deleteDialog.setMessage(true,"\n确定要清除已选中的内容吗？\n");
                // Confirming hands control to HomeResetClickListener with this fragment;
                // cancelling goes to HomeBlankClickListener.
                deleteDialog.setNegativeButton("确定", new HomeResetClickListener(this));
                deleteDialog.setPositiveButton("取消", new HomeBlankClickListener(this));
                deleteDialog.show();
                break;
            case R.id.card_music_all:
                if (MainApp.permission_file || MainApp.permission_allfile)
                    openSelectPage(TYPE_MUSIC);
                else{
                    // Index 0 picks the storage message, and its confirm button runs
                    // requestFileAccess.
                    showPermissionDialog(0);
                }
                break;
            case R.id.card_photo_all:
                if (MainApp.permission_file || MainApp.permission_allfile)
                    openSelectPage(TYPE_PHOTO);
                else{
                    showPermissionDialog(0);
                }
                break;
            case R.id.card_video_all:
                if (MainApp.permission_file || MainApp.permission_allfile)
                    openSelectPage(TYPE_VIDEO);
                else{
                    showPermissionDialog(0);
                }
                break;
            case R.id.card_apk:
                openSelectPage(TYPE_APK);
                break;
            case R.id.card_contact:
                if(MainApp.permission_contact)
                    openSelectPage(TYPE_CONTACT);
                else{
                    // Index 1 picks the contacts message, and its confirm button runs
                    // requestContactsPermission.
                    showPermissionDialog(1);
                }
                break;
            case R.id.try_connect:
                // Waiting for a peer needs both storage and contacts permission; otherwise a
                // combined dialog is shown, and its confirm button goes to
                // HomePermissionClickListener.
                if((MainApp.permission_file || MainApp.permission_allfile)&&(MainApp.permission_contact)){
                    openSendPage(SEND_WAIT);}
                else{
                    IosAlertDialog permissionDialog=new IosAlertDialog(getActivity());
                    permissionDialog.build();
                    permissionDialog.setTitle("应用未授权");
                    permissionDialog.setMessage(false,"使用该功能需要获取存储、电话权限，\n 存储权限使用说明：\n" +
                            "该功能需要访问您的存储权限，允许后可读取、保存文件，用于传输文件和接收文件。\n" +
                            "电话权限使用说明：\n" +
                            "读取手机通讯录，并且连接。\n" +
                            "是否授予应用存储、电话权限?\n");
                    permissionDialog.setNegativeButton("去授权", new HomePermissionClickListener(this));
                    permissionDialog.setPositiveButton("取消", new HomeNoOpClickListener(this));
                    permissionDialog.show();
                }
                break;
            case R.id.send_all:
                openSendPage(SEND_SELECT);
                break;
            default:
                break;
        }
    }
    /**
     * Static, taking the fragment explicitly, and shows the banner before asking. On SDK 29 (Q) or
     * lower it requests READ and WRITE together as soon as either is missing, then returns, since
     * one request covers both. On SDK 30 and up it opens the all-files-access settings screen for
     * this package, whose answer comes back to onActivityResult under PERMISSION_REQUEST_CODE.
     */
    public static void requestFileAccess(HomeFragment fragment) {
        fragment.notification = PopNotification.build();
        fragment.notification.setMessage("以便访问文件相册，用于传输文件和接收文件。")
                .noAutoDismiss()
                .show();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                    return;
                }
            }
        } else {
            Intent settingIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            settingIntent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
            fragment.startActivityForResult(settingIntent, PERMISSION_REQUEST_CODE);
        }
    }
    /**
     * Same pattern for contacts: the banner, then one request for both contact permissions if
     * either is missing. The answer arrives in onRequestPermissionsResult under
     * PERMISSION_CONTACTS_CODE.
     */
    public final void requestContactsPermission(){
        notification = PopNotification.build();
        notification.setMessage("用于查看手机通讯录，方便传输。")
                .noAutoDismiss()
                .show();
        String[] permissions = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, PERMISSION_CONTACTS_CODE);
                return;
            }
        }
    }

    /**
     * Passes the current ids and the select-all flag so the picker can restore the earlier
     * selection. A type outside TYPE_MUSIC..TYPE_CONTACT launches nothing but still overwrites
     * selectType.
     */
    public final void openSelectPage(int type) {
        // Saved before the switch so onActivityResult can file the result; each case sends the
        // same extras with that type's list and select-all flag.
        this.selectType = type;
        switch (type) {
            case TYPE_MUSIC:
                startActivityForResult(new Intent(getActivity(), LocalActivity.class)
                        .putExtra("index", DEFAULT_INDEX)
                        .putExtra("type", type)
                        .putExtra("allsel",selectAllFlags[TYPE_MUSIC])
                        .putIntegerArrayListExtra("array", musicIds), CHECK_CODE);
                break;
            case TYPE_PHOTO:
                startActivityForResult(new Intent(getActivity(), LocalActivity.class)
                        .putExtra("index", DEFAULT_INDEX)
                        .putExtra("type", type)
                        .putExtra("allsel",selectAllFlags[TYPE_PHOTO])
                        .putIntegerArrayListExtra("array", photoIds), CHECK_CODE);
                break;
            case TYPE_VIDEO:
                startActivityForResult(new Intent(getActivity(), LocalActivity.class)
                        .putExtra("index", DEFAULT_INDEX)
                        .putExtra("type", type)
                        .putExtra("allsel",selectAllFlags[TYPE_VIDEO])
                        .putIntegerArrayListExtra("array", videoIds), CHECK_CODE);
                break;
            case TYPE_APK:
                startActivityForResult(new Intent(getActivity(), LocalActivity.class)
                        .putExtra("index", DEFAULT_INDEX)
                        .putExtra("type", type)
                        .putExtra("allsel",selectAllFlags[TYPE_APK])
                        .putIntegerArrayListExtra("array", appIds), CHECK_CODE);
                break;
            case TYPE_CONTACT:
                Log.e("toSelectPage", String.valueOf(selectAllFlags[TYPE_CONTACT]));
                startActivityForResult(new Intent(getActivity(), LocalActivity.class)
                        .putExtra("index", DEFAULT_INDEX)
                        .putExtra("type", type)
                        .putExtra("allsel",selectAllFlags[TYPE_CONTACT])
                        .putIntegerArrayListExtra("array", contactIds), CHECK_CODE);
                break;
        }
    }
    //发送页面
    public final void openSendPage(int mode) {
        // SEND_SELECT needs at least one non-empty list. For example, with musicIds empty and
        // photoIds holding 2 ids, it launches and sends all five lists, empty ones included. With
        // all five empty it shows a toast instead. Any mode other than the two constants does
        // nothing.
        switch (mode) {
            case SEND_SELECT:
                if (musicIds.size() > 0 || photoIds.size() > 0 || videoIds.size() > 0 || appIds.size() > 0 || contactIds.size()>0) {
                    Intent intent = new Intent(getActivity(), LocalActivity.class);
                    intent.putExtra("index", 1);
                    intent.putIntegerArrayListExtra("music", musicIds);
                    intent.putIntegerArrayListExtra("photo", photoIds);
                    intent.putIntegerArrayListExtra("video", videoIds);
                    intent.putIntegerArrayListExtra("app", appIds);
                    intent.putIntegerArrayListExtra("contact",contactIds);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "未选择任何需要发送的资料", Toast.LENGTH_SHORT).show();
                }
                break;
            case SEND_WAIT:
                // Wait mode sends only "index" 2 and no selections.
                Intent waitIntent = new Intent(getActivity(), LocalActivity.class);
                waitIntent.putExtra("index", 2);
                startActivity(waitIntent);
                break;

        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The banner is dismissed on every result, picker results included.
        super.onActivityResult(requestCode, resultCode, data);
        if (notification != null) {
            notification.dismiss();
        }
        switch (requestCode) {
            case CHECK_CODE:
                // A null intent leaves the earlier selection unchanged. resultCode is not checked,
                // so any returned intent replaces the list for selectType.
                if (data != null) {
                    switch (selectType) {
                        case TYPE_MUSIC:
                            musicIds = data.getIntegerArrayListExtra("checked");
                            selectAllFlags[TYPE_MUSIC]=data.getBooleanExtra("allsel",false);
                            // The label shows the new list's size; for example, 3 returned ids
                            // give the music label a count of 3.
                            binding.textMusicCount.setText("音乐：" + musicIds.size());
                            break;

                        case TYPE_PHOTO:
                            photoIds = data.getIntegerArrayListExtra("checked");
                            selectAllFlags[TYPE_PHOTO]=data.getBooleanExtra("allsel",false);
                            binding.textPhotoCount.setText("图片：" + photoIds.size());
                            break;

                        case TYPE_VIDEO:
                            videoIds = data.getIntegerArrayListExtra("checked");
                            selectAllFlags[TYPE_VIDEO]=data.getBooleanExtra("allsel",false);
                            binding.textVideoCount.setText("视频：" + videoIds.size());
                            break;

                        case TYPE_APK:
                            appIds = data.getIntegerArrayListExtra("checked");
                            selectAllFlags[TYPE_APK]=data.getBooleanExtra("allsel",false);
                            binding.textApkCount.setText("应用：" + appIds.size());
                            break;
                        case TYPE_CONTACT:
                            contactIds = data.getIntegerArrayListExtra("checked");
                            selectAllFlags[TYPE_CONTACT]=data.getBooleanExtra("allsel",false);
                            binding.textContactCount.setText("联系人：" + contactIds.size());
                            break;
                    }
                }
                break;
            // Re-checks both permissions and only ever turns the MainApp flags on, never off.
            case SETTING_CODE:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    MainApp.permission_file = true;
                }
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS)== PackageManager.PERMISSION_GRANTED){
                    MainApp.permission_contact = true;
                }
                break;
            case PERMISSION_REQUEST_CODE:
                // Only SDK 30 and up reaches here, since requestFileAccess uses the settings
                // screen only there. A pending contacts request is chained whether or not
                // all-files access was granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        MainApp.permission_allfile = true;
                    }
                    if(contactsRequestPending){
                        requestContactsPermission();
                    }
                    contactsRequestPending=false;
                }
                break;
        }
    }

    /**
     * Index 0 selects storage and index 1 selects contacts. Any other index throws
     * ArrayIndexOutOfBoundsException when the message is built, before the dialog is shown. The
     * anonymous confirm listener captures index to pick the request.
     */
    public final void showPermissionDialog(int index){
        String[] permissionsDesc=new String[]{"使用该功能需要授权存储权限，以便访问文件相册。","使用该功能需要读取手机通讯录，并且连接。"};
        IosAlertDialog permissionDialog=new IosAlertDialog(getActivity());
        permissionDialog.build();
        permissionDialog.setTitle("应用未授权");
        permissionDialog.setMessage(true,"\n"+ permissionsDesc[index]+"是否授予该权限?\n");
        permissionDialog.setNegativeButton("去授权", new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                switch(index){
                    case 0:
                        requestFileAccess(HomeFragment.this);
                        break;
                    case 1:
                        requestContactsPermission();
                }
            }
        });
        permissionDialog.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click idle operation
            }
        });
        permissionDialog.show();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads a banner ad through AdSdk after onCreateView has returned the inflated layout,
        // with the arguments exactly as given.
        AdSdk.instance.loadBanner(getActivity(), "hight", 90, "containerid", "FL_home");

    }
}
