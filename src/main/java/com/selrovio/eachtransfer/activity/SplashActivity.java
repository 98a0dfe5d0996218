/*
 * Shows a privacy-consent dialog on first launch and otherwise starts the advertising and
 * analytics SDKs. onCreate reads a stored consent flag; without it, the dialog shows text whose
 * two phrases are coloured, enlarged and clickable, and its buttons go to separate agree and
 * decline listeners. initSdks starts the GDT and Umeng SDKs and loads a JSON config into the
 * shared AdSdk.instance, from a local cache file and, when the refresh interval has passed, from a
 * POST request on a background thread. Both paths end in a callback that posts a SplashAdTask to
 * the main looper, and each run re-registers one ActivityTracker on the Application.
 */
package com.selrovio.eachtransfer.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.selrovio.eachtransfer.R;

import app.net.FileCache;
import app.net.HttpRequestData;
import app.net.HttpRequestTask;

import app.listener.AgreeClickListener;
import app.listener.DeclineClickListener;
import app.listener.GdtStartListener;
import app.listener.PrivacyClickableSpan;
import app.listener.TermClickableSpan;

import app.ad.Config;
import app.ad.SimpleCallback;
import app.ad.bridge.ActivityTracker;
import app.ad.bridge.CsjInitializer;
import app.ad.bridge.AdSdk;
import app.ad.bridge.ConfigLoadCallback;
import app.ad.bridge.OaidCallback;
import app.ad.bridge.ParamAppender;
import app.ad.bridge.SplashAdTask;

import util.ChannelUtils;
import util.ConsentDialog;
import util.PrivacyConsent;

import util.json.JsonUtil;

import ui.StatusBarUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Key under which PrivacyConsent stores the agreement flag; onCreate reads it with a default
     * of false.
     */
    public String consentKey = "sp_privacy";
    /** The lifecycle tracker initSdks registered last. */
    public static ActivityTracker tracker;


    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before any content is added, which a window feature request needs.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtils.setLightStatusBar(this);

        // A missing entry reads as false, so a fresh install always takes the dialog branch.
        boolean agree = (boolean) PrivacyConsent.get(this, consentKey, false);
        if (!agree) {
            ConsentDialog consentDialog = new ConsentDialog(this);
            TextView descriptionView = consentDialog.findViewById(R.id.description);
            TextView tvCancel = consentDialog.findViewById(R.id.tv_cancel);
            TextView tvOk = consentDialog.findViewById(R.id.tv_ok);
            consentDialog.show();

            String fullText = "欢迎使用本应用！为了保护您的隐私和使用安全，请仔细阅读我们的用户协议和隐私政策。在确认您完全理解并同意之前，请不要使用此应用程序。谢谢！";
            SpannableString spannableString = new SpannableString(fullText);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#03A9F4"));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#03A9F4"));
            // Offsets are char indexes into fullText, end exclusive: 30–34 covers the four
            // characters of the user-agreement phrase and 35–39 the four of the privacy-policy
            // phrase. Editing fullText means recounting all six setSpan ranges.
            spannableString.setSpan(foregroundColorSpan1, 30, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpan2, 35, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // 字体大小
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(16, true);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(16, true);
            spannableString.setSpan(sizeSpan1, 30, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(sizeSpan2, 35, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 添加小按钮点击事件
            spannableString.setSpan(new TermClickableSpan(this), 30, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new PrivacyClickableSpan(this), 35, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 

            // A transparent highlight removes the coloured box a tapped link would otherwise show.
            descriptionView.setHighlightColor(Color.TRANSPARENT);
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionView.setText(spannableString);
            
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = consentDialog.getWindow().getAttributes();
            // The dialog takes 80% of the display width and 70% of its height; a 1080×2340 display
            // gives 864×1638, truncated to int.
            params.width = (int) (display.getWidth() * 0.8);
            params.height = (int) (display.getHeight() * 0.7);
            consentDialog.getWindow().setAttributes(params);

            tvCancel.setOnClickListener(new DeclineClickListener(this, consentDialog));

            tvOk.setOnClickListener(new AgreeClickListener(this, consentDialog));

        } else {
            // Consent was already stored, so the SDKs start without showing the dialog.
            initSdks();
        }
    }


    public final void initSdks() {
        HashMap<String, Boolean> setting = new HashMap<>();
        // All three keys are set to false and applied through GlobalSetting before GDTAdSdk.start,
        // so the setting is in place when the SDK starts.
        setting.put("mac_address", false);
        setting.put("android_id", false);
        setting.put("device_id", false);
        GlobalSetting.setAgreeReadPrivacyInfo(setting);
        GDTAdSdk.start(new GdtStartListener(this));

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, "");

        AdSdk sdk = AdSdk.instance;
        Context applicationContext = getApplicationContext();
        String channel = ChannelUtils.getChannel(getApplicationContext());
        // onSuccess is called directly below and is also handed to ConfigLoadCallback; posting
        // to the main looper runs the splash task on the UI thread either way.
        SimpleCallback callback = new SimpleCallback() {
            @Override
            public void onSuccess() {
                Log.d("splash", "成功,,,,");
                // The task is built against GdtSplashActivity and always runs through a
                // main-looper Handler, whichever thread calls onSuccess.
                SplashAdTask task = new SplashAdTask(SplashActivity.this, GdtSplashActivity.class);
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(task);
            }
        };
        // sdk.appContext has to be set before the OAID request and the cache read, which both use it.
        sdk.appContext = applicationContext;
        UMConfigure.getOaid(applicationContext, new OaidCallback(sdk));
        String fileName = sdk.tag;
        // Only an empty tag is replaced with the fixed cache file name; a null tag stays null and
        // is passed to readCache as is.
        if (fileName != null && fileName.equals("")) {
            sdk.tag = "f4d4.zd";
        }
        // 读取本地缓存的配置
        if (sdk.config == null) {
            try {
                byte[] bytes = FileCache.readCache(sdk.appContext, sdk.tag);
                // Files of five bytes or fewer are ignored. A read or parse error is swallowed and
                // leaves config null, because the assignment only happens once the JSONObject is
                // built.
                if (bytes.length > 5) {
                    String json = new String(bytes);
                    (sdk.config = new JSONObject(json)).toString();
                }
            } catch (Exception e) {
            }
            JSONObject config = sdk.config;
            // A missing config becomes an empty object. A cached config with isdebug true is
            // discarded, and only a true sethaop value is carried into the new empty object.
            if (config == null) {
                sdk.config = new JSONObject();
            } else if (JsonUtil.getBoolean(config, "isdebug", false)) {
                boolean setHaop = JsonUtil.getBoolean(sdk.config, "sethaop", false);
                JSONObject freshConfig = sdk.config = new JSONObject();
                if (setHaop) {
                    JsonUtil.put(freshConfig, "sethaop", Boolean.TRUE);
                }
            }
        }
        // These three keys are written on every call and override whatever the cache held.
        JsonUtil.put(sdk.config, "appkey", "YOUR_APP_KEY");
        JsonUtil.put(sdk.config, "channel", channel);
        JsonUtil.put(sdk.config, "hasgdt", Boolean.TRUE);
        JsonUtil.getInt(sdk.config, "lreqt", 0);
        // 距上次请求超过间隔（分钟）时重新请求配置
        if (System.currentTimeMillis() - sdk.config.optLong("lreqt", 0) > JsonUtil.getInt(sdk.config, "zqt", 30) * 60000) {
            HttpRequestData request = new HttpRequestData();
            String appId = Config.app_id;
            String url = "";
            try {
                // The URL is joined from three decoded pieces, and the same array is read after
                // each Config.decrypt call. A random index of 0 to 4 is appended after the first
                // piece only when it is 1 to 4: Math.random() of 0.63 gives 3. An error leaves url
                // at its initial value.
                byte[] firstPart = Base64.decode("3sLCxoyZmdrG", 0);
                Config.decrypt(firstPart);
                String prefix = new String(firstPart, "utf-8");
                int index = (int) (Math.random() * 5.0);
                String withIndex = index > 0 && index < 5 ? prefix + index : prefix;
                byte[] secondPart = Base64.decode("mNrXxt/X2MbXz5jV2duMgIaPjw==", 0);
                Config.decrypt(secondPart);
                String withMiddle = withIndex + new String(secondPart, "utf-8");
                byte[] thirdPart = Base64.decode("mdfS39jfwpk=", 0);
                Config.decrypt(thirdPart);
                url = withMiddle + new String(thirdPart, "utf-8");
            } catch (Exception e) {
            }
            // When this system property is set it replaces the whole URL with that host on port
            // 8090, path /config.
            if (System.getProperty("eachtransfer.local") != null) {
                url = "http://" + System.getProperty("eachtransfer.local") + ":8090/config";
            }
            AdSdk current = AdSdk.instance;
            // The activity is preferred as context, with appContext as the fallback. params is the
            // same object as current.config, so the fields written below are the ones
            // getConfigString and appendParam read back.
            Context context = current.activity;
            if (context == null) {
                context = current.appContext;
            }
            JSONObject params = current.config;
            // 设备信息
            try {
                // auid, iccid, imsi and imei are always written as empty strings. Each group has
                // its own try, so a failure in one group does not skip the others.
                JsonUtil.put(params, "auid", "");
                try {
                    JsonUtil.put(params, "board", Build.BOARD);
                    JsonUtil.put(params, "brand", Build.BRAND);
                    JsonUtil.put(params, "device", Build.DEVICE);
                    JsonUtil.put(params, "api", Build.VERSION.SDK_INT);
                    JsonUtil.put(params, "model", Build.MODEL);
                } catch (Exception e) {
                }
                try {
                    JsonUtil.put(params, "pgname", context.getPackageName());
                } catch (Exception e) {
                }
                try {
                    JsonUtil.put(params, "iccid", "");
                    JsonUtil.put(params, "imsi", "");
                    JsonUtil.put(params, "imei", "");
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
            // The body is a query-style string that starts with "&"; t is the current time in
            // milliseconds, read again after the interval check.
            StringBuffer buffer = new StringBuffer();
            buffer.append("&imsi=");
            buffer.append(current.getConfigString("imsi", ""));
            buffer.append("&iccid=");
            buffer.append(current.getConfigString("iccid", ""));
            buffer.append("&imei=");
            buffer.append(current.getConfigString("imei", ""));
            buffer.append("&t=");
            buffer.append(System.currentTimeMillis());
            ParamAppender.appendParam(buffer, "&channel=", current, "channel", "");
            ParamAppender.appendParam(buffer, "&appid=", current, "appkey", "");
            ParamAppender.appendParam(buffer, "&mode=", current, "mode", "");
            ParamAppender.appendParam(buffer, "&osv=", current, "api", "");
            ParamAppender.appendParam(buffer, "&brand=", current, "brand", "");
            ParamAppender.appendParam(buffer, "&device=", current, "device", "");
            ParamAppender.appendParam(buffer, "&board=", current, "board", "");
            ParamAppender.appendParam(buffer, "&pgname=", current, "pgname", "");
            ParamAppender.appendParam(buffer, "&auid=", current, "auid", "");
            // ct and nct come from the count and ncount keys, 0 when absent, and pd is always 182.
            String body = buffer.append("&ct=").append(JsonUtil.getInt(current.config, "count", 0)).append("&nct=")
                    .append(JsonUtil.getInt(current.config, "ncount", 0)).append("&sdkv=").append(Config.VER).append("&pd=").append(182)
                    .toString();
            // ConfigLoadCallback gets both the SDK and the splash callback, so the splash can
            // follow once the response is handled.
            ConfigLoadCallback requestCallback = new ConfigLoadCallback(sdk, callback);
            request.url = url;
            request.timeout = 60;
            request.method = "POST";
            request.callback = requestCallback;
            request.headers = null;
            request.body = body;
            HttpRequestTask task = new HttpRequestTask(request);
            // The request runs on its own thread, keeping network work off the UI thread.
            new Thread(task).start();
        } else {
            // Within the interval the cached config is used and the SDK is marked loaded
            // without any request.
            sdk.configLoaded = true;
            try {
                // CsjInitializer runs only when the config sets "isad" to true; any error there is
                // swallowed and the splash still goes ahead.
                if (JsonUtil.getBoolean(AdSdk.instance.config, "isad", false)) {
                    CsjInitializer initializer = CsjInitializer.instance;
                    initializer.context = sdk.appContext;
                    initializer.init();
                }
            } catch (Exception e) {
            }
            // Called directly on the caller's thread; onSuccess still posts the splash task to the
            // main looper.
            callback.onSuccess();
        }
        // Runs in both branches. The cast fails if sdk.appContext is not an Application, and that
        // failure is ignored. The tracker of an earlier launch is replaced, so only one is registered.
        try {
            ((Application) sdk.appContext).unregisterActivityLifecycleCallbacks(tracker);
            ((Application) sdk.appContext).registerActivityLifecycleCallbacks(tracker = new ActivityTracker(sdk));
        } catch (Exception e) {
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the default back handling, which would finish the
        // splash, does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so Umeng sees each pause and resume of
        // this page.
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
