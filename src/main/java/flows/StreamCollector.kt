package flows

/**
 * Receives the values of a Stream.
 */
fun interface StreamCollector {
    suspend fun emit(value: Any?)
}
