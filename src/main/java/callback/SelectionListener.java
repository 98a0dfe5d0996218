package callback;

/**
 * Told by the pick adapters when one row is checked or unchecked: type of the item and its
 * position in the list.
 */
public interface SelectionListener {
    void onItemSelected(int type, int position);

    void onItemDeselected(int type, Integer position);
}
