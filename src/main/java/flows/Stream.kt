/*
 * Source that pushes each of its values into a given collector.
 */
package flows

interface Stream {
    suspend fun collect(collector: StreamCollector)
}
