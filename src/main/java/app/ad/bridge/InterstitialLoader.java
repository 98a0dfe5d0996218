/*
 * A Runnable posted by AdSdk.loadInterstitial that, when the config's isad flag is true, builds a
 * full screen ad from the config's app id and interstitial code. It loads the ad with itself as
 * callback and stores it under the activity class name. A first AD_CP_CODE_LOADERR starts one more
 * load unless adreq is already set, which happens up front when hasgdt is false.
 */
package app.ad.bridge;

import android.content.Context;

import ad.FullScreenAd;
import app.ad.AdCallback;
import app.ad.AdDestroyable;
import util.collection.MapUtil;
import util.json.JsonUtil;

public class InterstitialLoader implements Runnable,AdCallback {
    public Context context;
    public boolean adreq=false;
    public InterstitialLoader(Context c){
        context=c;
    }

    public final AdDestroyable createCpAd(){
        FullScreenAd adInstance=new FullScreenAd();
        String appid=AdSdk.instance.getConfigString("adaid","");
        String adcode=AdSdk.instance.getConfigString("adcpid","");
        MapUtil.put(adInstance.params,"appid",appid);
        String tmp=adcode;
        // Keeps only the part before the first "+", e.g. "987+1" gives "987".
        if (tmp.contains("+"))tmp=adcode.substring(0,adcode.indexOf("+"));
        MapUtil.put(adInstance.params,"adcode",tmp);

        return adInstance;
    }

    @Override
    public void run() {
        if (!JsonUtil.getBoolean(AdSdk.instance.config,"isad",false))return;

        AdSdk sdk=AdSdk.instance;
        AdDestroyable adInterstitial;
        if (!JsonUtil.getBoolean(sdk.config,"hasgdt",false)) {
            adInterstitial=createCpAd();
            this.adreq=true;
        } else {
            adInterstitial = createCpAd();
            JsonUtil.put(sdk.config,"csj_cp_bool",false);
        }
        ((FullScreenAd)adInterstitial).callback=this;
        ((FullScreenAd)adInterstitial).load(this.context);
        sdk.interstitials.put(this.context.getClass().getName(), adInterstitial);
        // Clears the busy flag right after queuing, not when the ad finishes, so another request
        // may start while this one loads. Returning at the isad check skips this reset and leaves
        // idle false.
        sdk.idle=true;
    }

    @Override
    public void onStatus(int code) {
        if (code ==AD_CP_CODE_LOADERR && !this.adreq){// retry once after the first load error
            this.adreq=true;
            AdSdk sdk=AdSdk.instance;
            AdDestroyable adInterstitial;
            adInterstitial =createCpAd();
            ((FullScreenAd)adInterstitial).callback=this;
            ((FullScreenAd)adInterstitial).load(this.context);
            // Replaces the failed ad's entry under the same class name.
            sdk.interstitials.put(this.context.getClass().getName(), adInterstitial);
        }
    }
}
