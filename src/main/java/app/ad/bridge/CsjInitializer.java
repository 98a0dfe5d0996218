/*
 * Sets up the TTAdSdk library once per process through a static singleton. init needs context set
 * first. It builds a TTAdConfig from "adaid" and "adaname" in AdSdk's config, calls TTAdSdk.init
 * and then start, and marks initialized. getAdManager runs init lazily and returns null while init
 * cannot succeed, so callers must handle null.
 */
package app.ad.bridge;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.Objects;

import app.ad.Config;

public class CsjInitializer {
    public boolean initialized ;
    public static CsjInitializer instance=new CsjInitializer();
    public Context context=null;
    public CsjInitializer(){
        initialized =false;
    }
    public final TTAdConfig buildConfig() {
        String appid=AdSdk.instance.getConfigString("adaid","");
        String name=AdSdk.instance.getConfigString("adaname","");
        // If either value is empty, no config is built, initialized stays false, and the next call
        // tries again.
        if (appid==null || appid.equals("") || name==null || name.equals("")) return null;
        return new TTAdConfig.Builder()
                .appId(appid)
                .appName(name)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
            .customController(new TTCustomController() {
            @Override
            public boolean alist() {
                return false; // 是否允许穿山甲分发的广告使用应用列表信息,
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getDevImei() {
                return null;
            }
            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public String getMacAddress() {
                return null;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }


            @Override
            public String getDevOaid() {
                // Read each time the library asks, so an OAID that OaidCallback delivers after
                // init still gets through. Until then it holds its initial value.
                return Config.oaid_num;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public LocationProvider getTTLocation() {
                return null;
            }
        })
                .build();
    }
    public void init(){
        try {
            // Without a context nothing happens and initialized stays false, so getAdManager
            // returns null.
            if (this.context==null){
                Objects.toString(context);
                return;
            }

            if (!this.initialized) {
                Objects.toString(context);
                TTAdConfig cfg = buildConfig();
                if (cfg!=null){
                    //这个方法并没有真正去初始化SDK还需调用下面的start()方法
                    TTAdSdk.init(context, cfg);
                    TTAdSdk.start(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            Log.d("CSJUnitTest", "初始化SDK成功");
                        }

                        @Override
                        public void fail(int code, String message) {
                            Log.d("CSJUnitTest", "初始化SDK失败");
                        }
                    });
                    // Set as soon as start is called, before success or fail arrives, so a failed
                    // start is not tried again.
                    this.initialized =true;
                }
            }
        } catch (Exception e) {
            // An exception thrown before the flag is set leaves initialized false.
            e.getMessage();
        }
    }

    public TTAdManager getAdManager(){
        if (!this.initialized) {
            this.init();
            if (!this.initialized) return null;
        }
        return TTAdSdk.getAdManager();
    }

}
