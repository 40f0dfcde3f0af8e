/*
 * Builds InvalidInputError against a screen labelled WS and checks its reason, its code (the label
 * followed by W001), its details, and the ErrorResult that toResult wraps it in.
 */
package app.errors2

import app.setup2.ErrorResult
import app.ui11.ViewHelpers2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The setup flow's invalid-input error: the one error that carries the caller's details. */
class InvalidInputErrorTest {

    private val screen = object : ViewHelpers2() { override fun getLabel() = "WS" }

    @Test
    fun detailsAreKeptUnlessTheDefaultsMaskLeavesThemOut() {
        val given = InvalidInputError(screen, "ssid too long", 0)
        assertEquals("ssid too long", given.errorDetails)
        assertEquals("WSW001", given.errorCode)
        assertEquals("INVALID_INPUT", given.reason)
        assertEquals(ErrorResult(given), given.toResult())
        // With a last argument of 1 the details read as null, while 0 keeps them.
        assertNull(InvalidInputError(screen, "ssid too long", 1).errorDetails)
    }
}
