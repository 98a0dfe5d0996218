package app.ad.model;

/**
 * The session an AdRequest belongs to.
 */
public class AdSession {
}
