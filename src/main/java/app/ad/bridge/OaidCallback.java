/*
 * Stores the OAID delivered by the listener in Config.oaid_num for CsjInitializer's controller.
 */
package app.ad.bridge;

import app.ad.Config;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class OaidCallback implements OnGetOaidListener{
    public OaidCallback(AdSdk bridge){

    }
    @Override
    public void onGetOaid(String oaid) {
        Config.oaid_num=oaid;
    }
}
