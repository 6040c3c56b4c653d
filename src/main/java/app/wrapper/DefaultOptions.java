/*
 * Groups a count, a factor and an enabled flag, all fixed at construction.
 */
package app.wrapper;

public class DefaultOptions {
    public final int count;
    public final float factor;
    public final boolean enabled;

    public DefaultOptions(int count, float factor, boolean enabled) {
        this.count = count;
        this.factor = factor;
        this.enabled = enabled;
    }
}
