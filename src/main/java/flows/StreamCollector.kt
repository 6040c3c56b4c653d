/*
 * Receiver of values, one suspending call per value; it can be written as a lambda.
 */
package flows

fun interface StreamCollector {
    suspend fun emit(value: Any?)
}
