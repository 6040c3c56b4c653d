package source

import flows.Stream
import flows.StreamCollector

/**
 * A stream of the values it was given, emitted in order to each collector.
 */
class SourceStream(@JvmField val values: List<Any?>) : Stream {
    override suspend fun collect(collector: StreamCollector) {
        for (value in values) {
            collector.emit(value)
        }
    }
}
