/*
 * Checks MultiplexAdapter as a flow. A block that gets a checked collector may emit only from the
 * caller's coroutine context, and the collector stops working once the block throws. A wrapped
 * source stream reaches a plain collector unchanged, nulls included. Every coroutine is started
 * through drive, which works only because none of these calls ever suspend.
 */
package app.wrapper

import flows.StreamCollector
import flowsafety.CheckedCollector
import java.io.IOException
import kotlin.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import source.SourceStream

class FlowJobTest {
    /**
     * Marker element, so the caller's context can be told apart from EmptyCoroutineContext.
     */
    private class Caller : AbstractCoroutineContextElement(Caller) {
        companion object Key : CoroutineContext.Key<Caller>
    }

    // Runs a suspend call that never suspends; returns what it threw.
    private fun drive(context: CoroutineContext, call: suspend () -> Unit): Throwable? {
        var failure: Throwable? = null
        // The completion runs inside startCoroutine here; if the call suspended, failure would
        // still be null when returned.
        call.startCoroutine(Continuation(context) { failure = it.exceptionOrNull() })
        return failure
    }

    @Test
    fun blockEmitsOnlyInCallersContextAndIsReleasedOnThrow() {
        val got = mutableListOf<Any?>()
        var held: CheckedCollector? = null
        val block: suspend (CheckedCollector) -> Unit = {
            held = it
            it.emit(1)
            got.add(drive(EmptyCoroutineContext) { it.emit(2) }?.javaClass)
            throw IOException("block")
        }
        val context = Caller()
        val collector = StreamCollector { got.add(it) }
        // A suspend lambda with one parameter is a Function2 whose second argument is the
        // continuation, so the cast passes it as such.
        assertEquals("block", drive(context) { MultiplexAdapter(block as Function2<*, *, *>).collect(collector) }?.message)
        // After the block threw, the collector it kept refuses even an emit from the right
        // context.
        assertTrue(drive(context) { held!!.emit(3) } is IllegalStateException)
        assertEquals(listOf(1, IllegalStateException::class.java), got)
    }

    @Test
    fun streamReachesCollectorThroughForwarding() {
        val got = mutableListOf<Any?>()
        drive(EmptyCoroutineContext) { MultiplexAdapter(3, SourceStream(listOf("a", null))).collect { got.add(it) } }
        assertEquals(listOf("a", null), got)
    }
}
