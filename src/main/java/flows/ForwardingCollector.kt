/*
 * Collector that passes every value unchanged to its downstream collector.
 */
package flows

class ForwardingCollector(@JvmField val kind: Int, @JvmField val downstream: StreamCollector) : StreamCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
