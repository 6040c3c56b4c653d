/*
 * Map from keys to frozen value lists that keeps keys in their source order.
 */
package collect;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FrozenMultimap<K, V> {
    private final LinkedHashMap<K, FrozenList<V>> entries = new LinkedHashMap<>();

    public FrozenMultimap(Map<K, ? extends List<V>> source) {
        for (Map.Entry<K, ? extends List<V>> entry : source.entrySet()) {
            // Each value list is copied, so later edits to the source map or its lists do not show
            // here.
            entries.put(entry.getKey(), FrozenList.copyOf(entry.getValue()));
        }
    }

    /** Each key once, in order. */
    public FrozenList<K> keys() {
        return FrozenList.copyOf(entries.keySet());
    }

    /** The key's values, empty when it has none. */
    public FrozenList<V> get(K key) {
        FrozenList<V> values = entries.get(key);
        // A missing key gives the shared empty list, never null.
        return values == null ? FrozenList.empty() : values;
    }
}
