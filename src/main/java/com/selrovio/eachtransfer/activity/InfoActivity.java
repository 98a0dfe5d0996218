/*
 * Shows one of two fixed Chinese-language notices on a single screen, chosen by the "type" string
 * the starting Intent carries. onCreate inflates the layout, reads that string into infoType,
 * looks up the title and message views, and then fills both from the switch branch that matches.
 * The two views are kept in static fields that onCreate sets and onDestroy clears, so other code
 * can reach them only between those two calls.
 */
package com.selrovio.eachtransfer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovio.eachtransfer.R;

/**
 * Callers choose the text by putting an extra named "type" on the Intent; "Info" and "Sdk" are the
 * only values that produce content.
 */
public class InfoActivity extends AppCompatActivity {
    /**
     * Set only in onCreate from the Intent extra; it stays null when the extra was never put,
     * since getStringExtra returns null for a missing key.
     */
    public String infoType;
    /**
     * These are static, so each onCreate overwrites them with the views of the newest instance.
     * Views of any earlier instance are no longer reachable through them; onDestroy clears them.
     */
    public static TextView titleView;
    public static TextView contentView;
    /**
     * Suppresses the lint check that looked-up ids exist in the inflated layout; the two ids must
     * still be present in activity_info, or findViewById returns null and the setText calls below
     * have no view to act on.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, because they search the view tree that this
        // inflation creates.
        setContentView(R.layout.activity_info);
        if(getIntent() != null) {
            infoType = getIntent().getStringExtra("type");
        }
        titleView = findViewById(R.id.tv_pop_title);
        contentView = findViewById(R.id.tv_pop_msg);

        // A String switch compares with equals, so matching is exact and case-sensitive: "info" or
        // "SDK" match no case, and both views keep whatever text the layout gives them.
        switch (infoType) {
            case "Info":
                // Title for the list of personal information the app collects.
                titleView.setText("个人信息收集清单");
                // One concatenated string with several blocks, separated by blank lines, each
                // naming a feature, the personal data it collects and the purpose; the last block
                // covers the embedded web view library.
                contentView.setText("场景/业务功能：APP初始化过程\n" +
                                    "收集的个人信息：设备信息（设备型号、设备名称、设备品牌）、应用信息(版本号、版本名称、应用名称、应用包名)\n" +
                                    "目的：用于标识唯一设备，区分设备是否为新设备，保障产品、运营活动正常进行，追踪、排查、诊断用户反馈的线上故障。\n"
                                    + "\n场景/业务功能：地图展示、地址搜索、地图导航\n" +
                                    "收集的个人信息：位置信息、关键词信息\n" +
                                    "目的：1、提供基于位置的查询、浏览功能，如：展示周边的酒店、停车场、医院、景点、美食等，路线规划及导航，展示距离和位置信息。用户可以自行选择开启位置权限。\n" +
                                    "2、提供自动定位功能，如：自动收集、更新用户当前的精准位置信息。\n" +
                                    "·\n" +
                                    "场景/业务功能：历史、收藏    \n" +
                                    "收集的个人信息：位置信息、关键词信息\n" +
                                    "目的：提供用户使用导航历史记录、收藏记录功能查看，应用本地保存位置信息、关键词信息。\n"
                                    + "\n场景/业务功能：客户与服务\n" +
                                    "收集的个人信息：设备信息(设备型号、操作系统版本、设备名称、设备标识符、网络设备硬件 MAC 地址)    \n" +
                                    "目的：    用于反馈问题的原因分析。\n"
                                    + "\n场景/业务功能：广告投放和统计\n" +
                                    "收集的个人信息：设备标识符如IMEI、IDFA、OAID等，广告数据如曝光、点击数据等，设备信息如系统语言、屏幕高宽、屏幕方向等信息。    \n" +
                                    "目的：用于在本产品中向用户提供其可能感兴趣的广告，评估、改善广告投放和其他促销及推广活动、商业分析的效果。\n" +
                                    "\n" +
                                    "AndroidX Webkit（chromium）SDK\n" +
                                    "收集及共享个人信息的类型/范围：设备品牌、型号、软件系统版本、分辨率、网络信号强度、IP地址、设备语言、剪切板、传感器信息（加速度传感器、磁场传感器、陀螺仪传感器、重力传感器）、WiFi信息（SSID、BSSID信息）、AndroidID、IMEI、OAID、IMSI、ICCID、GAID、MEID、设备序列号build_serial、无线网SSID名称、WiFi路由器MAC地址、设备的MAC地址、应用名、应用包名、版本号、应用前后台状态、应用列表信息、位置信息、运营商信息、设备时区、崩溃数据、性能数据、对广告的展示、点击及转化等交互数据\n" +
                                    "使用场景：用户通过内置浏览器打开网页。\n" +
                                    "使用目的：谷歌公司提供的AndroidX辅助开发工具，基于WebKit浏览器引擎，提供网页浏览服务。\n" +
                                    "官网链接：https://policies.google.cn/privacy"

                        );
                // Without this break, "Info" would fall through into the "Sdk" case, whose two
                // setText calls would overwrite the title and content just set.
                break;
            case "Sdk":
                // Title for the list of third-party SDKs that personal information is shared with.
                titleView.setText("第三方SDK信息共享清单");
                // Opens with a general paragraph, then has one blank-line-separated block per SDK
                // giving its provider or package, the data it collects, its purpose and the
                // scenario where it is used.
                contentView.setText("为保障本应用相关功能的实现与应用安全稳定的运行，我们可能会接入由第三方提供的软件开发包（SDK）实现相关目的。 我们会对合作方获取信息的软件工具开发包（SDK）进行严格的安全监测，以保护数据安全。 我们对接入的相关第三方SDK在目录中列明。 请注意，第三方SDK可能因为其版本升级、策略调整等原因导致数据处理类型存在一定变化，请以其公示的官方说明为准。\n" +
                        "\n" +
                        "公司名称：北京百度网讯科技有限公司\n" +
                        "产品类型：百度地图定位SDK\n" +
                        "收集个人信息：设备标识信息（IMEI/Mac/android ID/OAID/IDFA/OPENUDID/GUID、IMSI 信息）、位置信息（精确位置信息、粗略位置信息）、设备信息【IP 地址、GNSS信息、WiFi状态、WiFi参数、WiFi列表、SSID、BSSID、基站信息、信号强度的信息、蓝牙信息、传感器信息（矢量、加速度、压力、方向、地磁、陀螺仪、温度等）、设备信号强度信息、外部存储目录】、剪切板信息、通话状态\n" +
                        "使用目的：百度地图定位及街景功能\n" +
                        "使用场景：用户进行地址搜索、定位、路线规划及导航\n" +
                        "官网链接：https://lbsyun.baidu.com/index.php?title=open/privacy\n" +
                        "\n" +
                        "公司名称：友盟同欣（北京）科技有限公司\n" +
                        "产品类型：友盟SDK\n" +
                        "收集个人信息：后台获取ANDROID ID、获取运行中进程信息、获取已安装APP信息、获取设备序列号、位置信息、SIM卡序列号（ICCID）、设备信息（IMEI/Mac/android ID/OAID/IDFA/OPENUDID/BSSID/SSID/GUID、IMSI信息）、传感器信息。\n" +
                        "使用目的：友盟统计分析\n" +
                        "使用场景：友盟统计分析\n" +
                        "官方链接：https://www.umeng.com/page/policy\n" +
                        "\n" +
                        "公司名称：北京巨量引擎网络技术有限公司\n" +
                        "产品类型：穿山甲广告SDK\n" +
                        "收集个人信息：设备信息(AndroidID、OAID、设备品牌、型号、软件系统版本、屏幕密度、屏幕分辨率、设备语言、设备时区、sim卡信息（mcc&mnc）、CPU信息、可用存储空间大小等基础信息)、设备标识符（IMEI、IMSI、ICCID、GAID（仅GMS服务）、MEID、硬件序列号build_serial、设备MAC地址，具体字段因软硬件版本不同而存在差异）、运营商信息、Wi-Fi状态、网络信号强度、应用包名、运行中的进程信息、版本号、应用前后台状态、传感器信息（线性加速度传感器、磁场传感器、旋转矢量传感器）、位置信息（精确位置信息、粗略位置信息（WiFi列表、WLAN接入点（如SSID，BSSID）、基站））\n" +
                        "使用目的：广告投放及广告反作弊。 其中，IMEI、IDFA、AndroidID、OAID、设备的MAC地址、设备型号还会用于广告监测归因。\n" +
                        "使用场景：在应用启动之后进行广告投放\n" +
                        "官网链接：https://www.pangle.cn/privacy/partner\n" +
                        "\n" +
                        "公司名称：深圳市腾讯计算机系统有限公司\n" +
                        "产品类型：腾讯广点通SDK、优量汇SDK\n" +
                        "收集个人信息：设备信息(AndroidID、OAID、设备品牌、型号、软件系统版本、屏幕密度、屏幕分辨率、设备语言、设备时区、sim卡信息（mcc&mnc）、CPU信息、可用存储空间大小等基础信息)、设备标识符（IMEI、IMSI、ICCID、GAID（仅GMS服务）、MEID、硬件序列号build_serial、设备MAC地址，具体字段因软硬件版本不同而存在差异）、运营商信息、Wi-Fi状态、网络信号强度、应用包名、运行中的进程信息、版本号、应用前后台状态、传感器信息（线性加速度传感器、磁场传感器、旋转矢量传感器）、位置信息（精确位置信息、粗略位置信息（WiFi列表、WLAN接入点（如SSID，BSSID）、基站））\n" +
                        "使用目的：广告投放及广告反作弊。 其中，IMEI、IDFA、AndroidID、OAID、设备的MAC地址、设备型号还会用于广告监测归因。\n" +
                        "使用场景：在应用启动之后进行广告投放\n" +
                        "隐私政策链接链接：https://datanexus.qq.com/doc/develop/compliance/android/privacy_policy\n" +
                        "\n" +
                        "\n" +
                        "公司名称：高德软件有限公司\n" +
                        "产品类型：高德定位SDK、高德地图SDK、高德导航SDK、高德搜索SDK\n" +
                        "收集个人信息：收集个人信息：经纬度、设备信息【如IP 地址、GNSS信息、网络类型、WiFi状态、WiFi参数、WiFi列表、SSID、BSSID、基站信息、WiFi信号强度的信息传感器信息（矢量、加速度、压力、方向、地磁 、陀螺、温度、光敏、nema信号）、设备信号强度信息】、设备标识信息（IDFA、OAID）、当前应用信息（应用名、应用版本号）、设备参数及系统信息（设备品牌及型号、操作系统、运营商信息、屏幕分辨率）\n" +
                        "权限使用：Android：位置、始终允许访问位置、网络访问；iOS：定位、后台定位、始终允许访问位置、网络访问广告标识。\n" +
                        "使用目的：高德地图定位、导航、搜索功能\n" +
                        "使用场景：用户进行地址搜索、定位、路线规划及导航\n" +
                        "官网链接：https://lbs.amap.com/pages/privacy/\n" +
                        "\n" +
                        "SDK名称：glide图库\n" +
                        "包名：com.bumptech.glide\n" +
                        "使用目的 ： 用于图片预览使用\n" +
                        "使用的权限: android.permission.WRITE_EXTERNAL_STORAGE ，android.permission.READ_EXTERNAL_STORAG\n" +
                        "涉及个人信息/范围：存储的个人文件\n" +
                        "隐私权政策链接/官网：http://bumptech.github.io/glide/\n" +
                        "\n" +
                        "SDK名称：Cling SDK\n" +
                        "包名：org.fourthline.cling\n" +
                        "使用目的 ： 用于实现手机连接设备投屏\n" +
                        "涉及个人信息/范围： ip地址，设备信息，网络信息、MAC地址信息\n" +
                        "隐私权政策链接/官网：https://github.com/4thline/cling\n" +
                        "\n" +
                        "AndroidX Webkit（chromium）SDK\n" +
                        "收集及共享个人信息的类型/范围：设备品牌、型号、软件系统版本、分辨率、网络信号强度、IP地址、设备语言、剪切板、传感器信息（加速度传感器、磁场传感器、陀螺仪传感器、重力传感器）、WiFi信息（SSID、BSSID信息）、AndroidID、IMEI、OAID、IMSI、ICCID、GAID、MEID、设备序列号build_serial、无线网SSID名称、WiFi路由器MAC地址、设备的MAC地址、应用名、应用包名、版本号、应用前后台状态、应用列表信息、位置信息、运营商信息、设备时区、崩溃数据、性能数据、对广告的展示、点击及转化等交互数据\n" +
                        "使用场景：用户通过内置浏览器打开网页。\n" +
                        "使用目的：谷歌公司提供的AndroidX辅助开发工具，基于WebKit浏览器引擎，提供网页浏览服务。\n" +
                        "官网链接：https://policies.google.cn/privacy");
                // Ends the "Sdk" branch; a case added below it would otherwise also run whenever
                // the type is "Sdk".
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Nulling the fields after super.onDestroy keeps the destroyed screen's views from staying
        // reachable through class-level fields; any code that reads titleView or contentView after
        // this must expect null.
        super.onDestroy();
        titleView = null;
        contentView = null;
    }
}
