package callback;

/**
 * The activity hosting a picker: told when the selection changes. allSelected is the select-all
 * state; bulk is true when every row was checked or unchecked at once.
 */
public interface ActivityCallback {
    void onSelectionChanged(boolean allSelected, boolean bulk);
}
