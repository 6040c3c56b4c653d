/*
 * A callback told of an idle state as an int.
 */
package render;

public interface RenderCallback {
    void notifyIdle(int state);
}
