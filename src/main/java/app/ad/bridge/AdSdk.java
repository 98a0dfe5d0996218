/*
 * Holds the app's shared ad state behind a static singleton: the app and current activity
 * contexts, the JSON config with its configLoaded flag, and registries of live interstitials and
 * banners that ActivityTracker empties when an activity is destroyed. loadBanner builds a banner
 * from alternating key/value arguments and also posts a BannerAdLoader to the main thread.
 * loadInterstitial posts an InterstitialLoader, and the idle flag turns away new requests until
 * that loader has run.
 */
package app.ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ad.banner.BannerAdListener;
import ad.banner.BannerHolder;
import app.ad.AdContainer;
import app.ad.AdDestroyable;
import app.ad.Config;
import util.collection.MapUtil;
import util.json.JsonUtil;

public class AdSdk {
    public Context appContext = null;
    public Context activity = null;
    public static AdSdk instance=new AdSdk();
    public AdSdk(){
        new HashMap<>();
    }
    /**
     * Keyed by activity class name, so each class holds one interstitial and a new load replaces
     * the entry.
     */
    public Map<String,AdDestroyable> interstitials=new HashMap<>();
    public Map<String,AdContainer> banners=new HashMap<>();
    public boolean idle = true;
    public JSONObject config=null;
    public String tag="";
    public boolean configLoaded=false;
    /**
     * Returns the string form of the config value for key. A missing key or any exception gives
     * defaultVal, so passing "" makes callers get "" rather than null.
     */
    public String getConfigString(String key,String defaultVal){
        try {
            String value = "";
            Object found=JsonUtil.get(this.config,key);
            if (found!=null) value=found.toString();
            else value=defaultVal;
            return value;
        }catch (Exception ignored){
        }
        return defaultVal;
    }
    /**
     * 加载积木广告
     */
    public void loadBanner(Activity activity,Object... args) {
        String containerId="";
        Map mapData=null;
        // Arguments are read as key, value pairs, and containerId ends as the last value seen,
        // e.g. ("containerid","ad_box") gives "ad_box". A trailing key without a value hits the
        // caught index error and is dropped. Fewer than two arguments leave mapData null and
        // containerId empty.
        if (args.length>=2){
            mapData=new HashMap();
            for (int i=0;i<args.length;i+=2){
                try {
                    String key = (String) args[i];
                    Object val = args[i+1];
                    containerId=val.toString();
                    MapUtil.put(mapData,key,val);
                }catch (Exception ignored){}
            }
        }

        ViewGroup container= activity.findViewById(activity.getResources().getIdentifier(containerId, "id", activity.getPackageName()));
        BannerHolder holder=new BannerHolder();
        if (holder.bannerView!=null && holder.container!=null){
            holder.container.removeView(holder.bannerView);
            holder.bannerView.destroy();
        }
        holder.container=container;
        holder.bannerView = new UnifiedBannerView(activity,Config.banner_id,new BannerAdListener(holder));
        holder.bannerView.setRefresh(30);
        if (holder.container!=null){
            holder.container.removeAllViews();
            ViewGroup.LayoutParams layoutParams;
            if (holder.container == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // full screen width, height at a 6.4:1 ratio
                Point size = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(size);
                // For example, a display 1080 pixels wide gives a 1080 x 169 banner, since 1080 /
                // 6.4 = 168.75 rounds to 169.
                layoutParams = new ViewGroup.LayoutParams(size.x, Math.round(size.x / 6.4f));
            }
            holder.container.addView(holder.bannerView, layoutParams);
        }
        // Loading runs even when no container was found, and then the view is attached nowhere.
        holder.bannerView.loadAD();

        // Separately from the banner above, a CSJ banner ad is queued on the main thread with the same
        // key/value map.
        BannerAdLoader adLoader=new BannerAdLoader(activity,mapData);
        //线程上抛请求
        new Handler(Looper.getMainLooper()).post(adLoader);

    } //积木广告
    /**
     * A true Config.Cping blocks every interstitial load, and while idle is false further calls
     * return at once.
     */
    public void loadInterstitial(Context activity){

        if (Config.Cping) return;
        if (!this.idle)return;
        this.idle= false;
        System.currentTimeMillis();
        InterstitialLoader adLoader=new InterstitialLoader(activity);
        // Posting to the main looper runs the loader later on the UI thread, so this call returns
        // before any ad work starts.
        new Handler(Looper.getMainLooper()).post(adLoader);
    }//插屏广告
}
