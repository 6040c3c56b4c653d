package flows

/**
 * A collector that passes each value on to another; kind 2 forwards unchanged.
 */
class ForwardingCollector(@JvmField val kind: Int, @JvmField val downstream: StreamCollector) : StreamCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
