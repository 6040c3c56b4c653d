package flows

/**
 * Values that a collector receives, one at a time.
 */
interface Stream {
    suspend fun collect(collector: StreamCollector)
}
