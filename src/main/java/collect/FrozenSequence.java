/*
 * Base of the read-only lists; AbstractList refuses add, set and remove unless a subclass
 * overrides them.
 */
package collect;

import java.util.AbstractList;
import java.util.Iterator;

public abstract class FrozenSequence<E> extends AbstractList<E> {
    /** An iterator whose remove() is refused, as the sequence itself is. */
    public Iterator<E> readOnlyIterator() {
        return iterator();
    }
}
