/*
 * An immutable record of a key, the Holder it belongs to and a Runnable; key() returns the key
 * field unchanged.
 */
package work;

import holders.Holder;

public class Attachment {
    public final Object key;
    public final Holder owner;
    public final Runnable beforeAttach;

    public Attachment(Object key, Holder owner, Runnable beforeAttach) {
        this.key = key;
        this.owner = owner;
        this.beforeAttach = beforeAttach;
    }

    public Object key() {
        return key;
    }
}
