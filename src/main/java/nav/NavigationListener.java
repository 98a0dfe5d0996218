package nav;

/**
 * The activity that owns a SeNavigation bar.
 */
public interface NavigationListener {
}
