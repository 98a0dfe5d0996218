package event;

/**
 * A hosted page that may handle Back itself; returns true when it did.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
