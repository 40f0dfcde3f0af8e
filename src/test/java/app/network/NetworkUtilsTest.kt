package app.network

import app.network.NetworkUtils.orPlaceholder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The text the network clients log for a failed call, and the stand-in for an empty value. */
class NetworkUtilsTest {

    @Test
    fun aFailureWithoutResponseKeepsTheMessageShape() {
        assertEquals(
            "HttpResponse: null Exception: Connection refused",
            NetworkUtils.formatError(null, IllegalStateException("Connection refused")),
        )
        // An exception without a message leaves the tail empty.
        assertEquals("HttpResponse: null Exception: ", NetworkUtils.formatError(null, RuntimeException()))
    }

    @Test
    fun anEmptyValueIsLoggedAsEmpty() {
        assertEquals("Empty", "".orPlaceholder())
        assertEquals("AP-1", "AP-1".orPlaceholder())
        assertEquals(" ", " ".orPlaceholder())
    }
}
