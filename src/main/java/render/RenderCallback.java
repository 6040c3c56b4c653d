package render;

/**
 * Told when rendering goes idle.
 */
public interface RenderCallback {
    void notifyIdle(int state);
}
