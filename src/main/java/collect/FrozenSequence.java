package collect;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * An ordered sequence that cannot be changed once built.
 */
public abstract class FrozenSequence<E> extends AbstractList<E> {
    /** An iterator whose remove() is refused, as the sequence itself is. */
    public Iterator<E> readOnlyIterator() {
        return iterator();
    }
}
