/*
 * Builds an AdRequest for a session with requestType 2. A null or empty item list is replaced by a
 * new list holding one empty AdItemGroup, so the request always carries an item. Otherwise the
 * given list is used as it is.
 */
package app.ad.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.item.AdItem;
import app.ad.item.AdItemGroup;
import app.ad.model.AdRequest;
import app.ad.model.AdSession;

public class AdRequestFactory {
    public AdRequest createRequest(AdSession adSession, List<AdItem> items) {
        AdRequest adRequest = new AdRequest(adSession, null);
        adRequest.requestType = 2;
        if (items == null || items.isEmpty()) {
            adRequest.items = new ArrayList<>();
            adRequest.items.add(new AdItemGroup(Collections.emptyList()));
        } else {
            adRequest.items = items;
        }
        return adRequest;
    }
}
