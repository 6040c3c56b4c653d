/*
 * Wraps a collector so a value is forwarded only while the collector has not been released and the
 * emitting coroutine runs in the context captured at construction. Otherwise emit throws
 * IllegalStateException.
 */
package flowsafety

import flows.StreamCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class CheckedCollector(@JvmField val downstream: StreamCollector, context: CoroutineContext) : StreamCollector {
    @JvmField
    var collectContext: CoroutineContext? = context

    override suspend fun emit(value: Any?) {
        val expected = checkNotNull(collectContext) { "Collector used after release" }
        // Whole contexts are compared, so a different job or dispatcher fails the check.
        check(coroutineContext == expected) { "Value emitted from another context: $coroutineContext, expected $expected" }
        downstream.emit(value)
    }

    /** Lets go of the collecting context; later emits fail. */
    fun releaseIntercepted() {
        collectContext = null
    }
}
