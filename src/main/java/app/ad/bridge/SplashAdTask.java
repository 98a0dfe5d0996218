/*
 * Decides whether a launch screen shows a splash ad before opening the target activity. run polls
 * every 100 ms for up to 30 seconds for AdSdk's config, so it blocks the thread it runs on. With
 * no config, with isad off, on a losing random draw or on an exception, it opens target at once.
 * Otherwise it loads a splash ad with itself as callback. onStatus moves on after a skip, a
 * destroy or a second load error, and jumpToTarget starts target and finishes the current
 * activity.
 */
package app.ad.bridge;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

import ad.SplashAd;
import app.ad.AdCallback;
import app.ad.SplashLoader;
import util.collection.MapUtil;
import util.json.JsonUtil;

public class SplashAdTask implements Runnable,AdCallback {
    public Class target;
    public Activity current;
    public boolean requested=false;
    /**
     * A null target throws here rather than at jump time, and a null current throws as well.
     */
    public SplashAdTask(Activity current,Class target){
        this.target =target;
        this.current=current;
        current.getPackageName();
        Objects.requireNonNull(target);
    }
    public final SplashLoader createSplashAd(){
        SplashAd adInstance=new SplashAd();
        String appid=AdSdk.instance.getConfigString("adaid","");
        String adcode=AdSdk.instance.getConfigString("adkpid","");

        MapUtil.put(adInstance.params,"appid",appid);
        MapUtil.put(adInstance.params,"adcode",adcode);
        adInstance.callback=this;

        return adInstance;
    }
    @Override
    public void onStatus(int code) {
        // The first load error loads a fresh ad unless requested is already set, which happens up
        // front when hasgdt is false. Any later error opens target.
        if (code ==AdCallback.AD_KP_CODE_LOADERR){
            // retry once after the first load error, then move on
            if (!this.requested){
                this.requested=true;
                SplashLoader adSplash=createSplashAd();
                ((SplashAd) adSplash).load(this.current);
            }else {
                jumpToTarget();
            }
        }else if (code ==AdCallback.AD_KP_CODE_DESTROY || code ==AdCallback.AD_KP_CODE_SKIP ) jumpToTarget();

    }
    public final void jumpToTarget(){
        current.startActivity(new Intent(current, target));
        current.finish();
    }
    @Override
    public void run() {
        long startMillis = System.currentTimeMillis();
        AdSdk sdk = AdSdk.instance;
        // wait up to 30 seconds for the config to arrive
        while(true) {
            try {
                // The check runs before each sleep, so detection lags by up to 100 ms. For
                // example, a config loaded at 2.05 s is seen at the 2.1 s check.
                if (sdk.configLoaded || System.currentTimeMillis() - startMillis > 30000) break;

                Thread.sleep(100L);
            } catch (Exception ignored) {
            }
        }

        if (sdk.configLoaded){
            sdk.config.toString();
            if (!JsonUtil.getBoolean(sdk.config,"isad",false))
            {
                jumpToTarget();
                return;
            }

            try {
                // The default of 100 asks for an ad on every launch. With csj_sjs 30, draws 0 to
                // 29 load the ad and draws 30 to 99 open target.
                int baseshowrate=JsonUtil.getInt(sdk.config,"csj_sjs",100);
                SplashLoader adSplash;
                int v= (int)(Math.random()*100);
                // The ad is asked for in baseshowrate of every 100 launches; the others open target.
                if (v>=baseshowrate){
                    jumpToTarget();
                    return;
                }

                if (!JsonUtil.getBoolean(sdk.config,"hasgdt",false)){

                    adSplash= createSplashAd();
                    this.requested =true;

                } else {

                    adSplash = createSplashAd();
                }
                ((SplashAd) adSplash).load(this.current);
            } catch (Exception e) {
                jumpToTarget();
            }
        }else {
            jumpToTarget();
        }

    }
}
