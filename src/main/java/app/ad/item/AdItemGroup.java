package app.ad.item;

import java.util.List;

/**
 * An entry that holds other entries.
 */
public class AdItemGroup implements AdItem {
    public final List<AdItem> items;

    public AdItemGroup(List<AdItem> items) {
        this.items = items;
    }
}
