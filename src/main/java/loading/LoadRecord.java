/*
 * Holds one Loadable in a public field that callers set and read directly.
 */
package loading;

public class LoadRecord {
    public Loadable loadable;
}
