package app.ad.item;

/**
 * One entry of an AdRequest.
 */
public interface AdItem {
}
