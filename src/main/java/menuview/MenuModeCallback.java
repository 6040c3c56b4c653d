package menuview;

/**
 * Marks a callback of the menu's modes.
 */
public interface MenuModeCallback {
}
