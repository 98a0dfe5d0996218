package ad.banner;

/**
 * Handed to LinkTransformFilter, which does not keep it.
 */
public class LinkFilterSource {
}
