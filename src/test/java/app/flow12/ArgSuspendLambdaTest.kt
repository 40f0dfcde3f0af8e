/*
 * Casts ArgSuspendLambda, built from a recording action and a null second argument, to a suspend
 * function of one value. It then feeds that function Failure, Success and empty results. Only
 * failures add their error to the shared list, in call order.
 */
package app.flow12

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The failure handler of a result flow: only a Failure reaches the action, with its error. */
class ArgSuspendLambdaTest {

    @Suppress("UNCHECKED_CAST")
    private fun handlerFor(seen: MutableList<Any?>) =
        ArgSuspendLambda({ error: Any? -> seen.add(error) }, null) as suspend (Any?) -> Unit

    @Test
    fun aFailureHandsItsErrorToTheAction() = runBlocking {
        val seen = mutableListOf<Any?>()
        val handler = handlerFor(seen)
        val error = PelrovoError("no network", null, 503)
        handler(Failure(error))
        handler(Failure(PelrovoError("again")))
        // Errors are compared by equality, so the PelrovoError("again") built for the assertion
        // matches the one passed in.
        assertEquals(listOf(error, PelrovoError("again")), seen)
    }

    @Test
    fun aSuccessIsPassedOver() = runBlocking {
        val seen = mutableListOf<Any?>()
        handlerFor(seen)(Success("value"))
        handlerFor(seen)(EmptyValues.empty)
        assertEquals(emptyList<Any?>(), seen)
    }
}
