/*
 * A callback that receives one value of any type.
 */
package mediautil;

public interface ValueListener {
    void accept(Object value);
}
