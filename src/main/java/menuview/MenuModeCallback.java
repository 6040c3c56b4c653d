/*
 * Declares an interface with no methods.
 */
package menuview;

public interface MenuModeCallback {
}
