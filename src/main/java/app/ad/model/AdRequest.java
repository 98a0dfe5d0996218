/*
 * Holds one ad request. The session and id are fixed at construction, while requestType and items
 * are assigned afterwards by whoever builds it.
 */
package app.ad.model;

import java.util.List;

import app.ad.item.AdItem;

/**
 * A request built by AdRequestFactory.
 */
public class AdRequest {
    public final AdSession session;
    public final String requestId;
    public int requestType;
    public List<AdItem> items;

    public AdRequest(AdSession session, String requestId) {
        this.session = session;
        this.requestId = requestId;
    }
}
