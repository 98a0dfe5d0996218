/*
 * Base for an ad holder that keeps a parameter map, an optional host view found in the activity
 * layout, and a listener for status codes. Subclasses implement load and destroy. Callers fill
 * params through put, then loadContainer casts context to an Activity, finds the container view
 * named by "containerid" and builds an overlay frame with a hidden close button. clear empties
 * that frame, and notifyListener forwards codes to the listener when one is set.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import util.collection.MapUtil;

public abstract class AdContainer {
    public ViewGroup container=null;
    public ViewGroup frame=null;
    public TextView closeButton=null;
    public AdCallback listener;
    public Context context=null;
    /**
     * Holds settings such as appid, adcode and containerid, and the entries of a "mapdata" map are
     * merged in flat.
     */
    public Map params=new HashMap();

    public abstract void load(Context context);
    /** Called when the owning activity is destroyed. */
    public abstract void destroy();

    /**
     * Requires container to be set. The frame takes full width and wrapped height, and the 100x120
     * pixel close button sits at the top right and starts invisible. A click hides button,
     * container and frame but removes no view.
     */
    public void addOverlay(Activity activity){
        frame=new FrameLayout(activity);
        RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        frame.setLayoutParams(innerLayoutParams);
        container.addView(frame);

        closeButton = new TextView(activity);
        FrameLayout.LayoutParams subLayoutParams = new FrameLayout.LayoutParams(100, 120);
        closeButton.setText("X");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setBackgroundColor(Color.GRAY);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setVisibility(View.INVISIBLE);
        subLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeButton.setLayoutParams(subLayoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeButton.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                frame.setVisibility(View.GONE);
            }
        });
        container.addView(closeButton,subLayoutParams);
    }
    public void loadContainer(){
        try {
            Activity activity = (Activity) context;
            // An absent or empty containerid skips the lookup and leaves container and frame null.
            // Any failure, such as a context that is not an Activity, is swallowed.
            if (!MapUtil.getString(params, "containerid", "").equals("")) {
                // The id is resolved by resource name, so containerid holds a layout id name like
                // "ad_box", not a number.
                container = activity.findViewById(activity.getResources().getIdentifier(MapUtil.getString(params, "containerid", ""), "id", activity.getPackageName()));
                addOverlay(activity);
            }
        }catch (Exception e){
           e.getMessage();
        }
    }
    /**
     * If the frame was never built, the null access throws and is caught, so nothing happens.
     */
    public void clear(){
        try {
            frame.removeAllViews();
             this.closeButton.setVisibility(View.GONE);
        }catch (Exception e){
            e.getMessage();
        }
    }
    /**
     * A "mapdata" key with a Map value merges every entry into params, while a non-Map value under
     * that key is stored through MapUtil.put like any other key. Returns this so calls can chain.
     */
    public AdContainer put(String key,Object val){
        try {
            if (key.equals("mapdata") && val instanceof Map) {
                if (val!=null)params.putAll((Map) val);
            } else {
                MapUtil.put(params, key, val);
            }
        }catch (Exception e){
            e.getMessage();
        }
        return this;
    }
    public void notifyListener(int code){
        if (listener!=null)listener.onStatus(code);
    }
}
