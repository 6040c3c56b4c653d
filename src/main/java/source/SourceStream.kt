/*
 * A Stream that emits its fixed list of values, nulls included, to a collector in list order, and
 * replays the whole list on every collect.
 */
package source

import flows.Stream
import flows.StreamCollector

class SourceStream(@JvmField val values: List<Any?>) : Stream {
    override suspend fun collect(collector: StreamCollector) {
        for (value in values) {
            collector.emit(value)
        }
    }
}
