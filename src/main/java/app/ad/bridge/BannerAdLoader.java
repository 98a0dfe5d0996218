/*
 * A Runnable that, when the config's isad flag is true, builds a banner container from the
 * config's app id and banner code plus the caller's key/value map. It loads the container and
 * registers it in AdSdk.banners. It listens to its own container, and on the first
 * AD_BL_CODE_LOADERR it builds and loads one replacement. csjreq marks the retry as used and is
 * set up front when hasgdt is false, so in that case no retry happens.
 */
package app.ad.bridge;

import android.content.Context;

import java.util.Map;

import ad.BannerAd;
import app.ad.AdCallback;
import app.ad.AdContainer;
import util.collection.MapUtil;
import util.json.JsonUtil;

public class BannerAdLoader implements Runnable,AdCallback {
    public Context context;
    public Map params=null;
    public boolean csjreq=false;
    public BannerAdLoader(Context c,Map param){
        params=param;
        context=c;

    }

    /**
     * The "adblid" value may carry a suffix after "+", and only the part before the first "+" is
     * kept, e.g. "123+456" gives "123".
     */
    public final AdContainer createAd(){
        AdContainer adContainer =new BannerAd();
        adContainer.put("appid", AdSdk.instance.getConfigString("adaid",""));
        String tmpAdcode=AdSdk.instance.getConfigString("adblid","");
        String adcode=tmpAdcode;
        if (adcode.contains("+")){
            adcode=adcode.substring(0,adcode.indexOf("+"));
        }
        adContainer.put("adcode",adcode);
        return adContainer;
    }
    @Override
    public void run() {
        if (!JsonUtil.getBoolean(AdSdk.instance.config,"isad",false))return;
        AdSdk sdk=AdSdk.instance;
        AdContainer adContainer;
        // Both branches build the same ad. They differ only in whether a retry stays allowed and
        // in writing csj_bl_bool as false into the shared config.
        if (!JsonUtil.getBoolean(sdk.config,"hasgdt",false)) {
            adContainer=createAd();
            this.csjreq=true;
        } else {
            adContainer =createAd();
            JsonUtil.put(sdk.config,"csj_bl_bool",false);
        }
        // Merging the caller's pairs passes containerid from loadBanner into params, where the
        // registry key reads it.
        adContainer.put("mapdata",params);
        adContainer.listener =this;
        adContainer.load(this.context);
        // Keyed by class name and container for ActivityTracker, so each container of an activity
        // keeps its own entry and a later load into the same container replaces it.
        sdk.banners.put(this.context.getClass().getName() + "#" + MapUtil.getString(adContainer.params, "containerid", ""), adContainer);
    }

    @Override
    public void onStatus(int code) {
        if (code ==AD_BL_CODE_LOADERR && !this.csjreq){// retry once after the first load error
            this.csjreq=true;
            AdSdk sdk=AdSdk.instance;
            AdContainer adContainer =createAd();
            adContainer.put("mapdata",params);
            adContainer.listener =this;
            adContainer.load(this.context);
            sdk.banners.put(this.context.getClass().getName() + "#" + MapUtil.getString(adContainer.params, "containerid", ""), adContainer);
        }
    }
}
