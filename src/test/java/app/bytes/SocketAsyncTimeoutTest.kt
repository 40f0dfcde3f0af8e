/*
 * When SocketAsyncTimeout times out, it closes its socket. An IOException from close is swallowed,
 * and so is an AssertionError whose message is "getsockname failed"; any other AssertionError is
 * rethrown as the same object. newTimeoutException builds the SocketTimeoutException that callers
 * receive, carrying the cause when one is given.
 */
package app.bytes

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A socket call that runs out of time: the socket is closed, and the caller gets a timeout error. */
class SocketAsyncTimeoutTest {

    @Test
    fun timingOutClosesTheSocket() {
        val socket = Socket()
        // timedOut on a plain, unconnected socket leaves it closed.
        SocketAsyncTimeout(socket).timedOut()
        assertTrue(socket.isClosed)
    }

    @Test
    fun aFailingCloseOrAndroidsGetsocknameFaultIsOnlyLoggedButAnotherAssertionIsRethrown() {
        // A close that throws IOException must not escape timedOut.
        SocketAsyncTimeout(object : Socket() {
            override fun close() = throw IOException("busy")
        }).timedOut()
        // An AssertionError with the message "getsockname failed" is treated like an IOException
        // and is not thrown.
        SocketAsyncTimeout(object : Socket() {
            override fun close() = throw AssertionError("getsockname failed", IOException("ebadf"))
        }).timedOut()
        // The test keeps this instance so it can check that timedOut rethrows this very object,
        // not a wrapped copy.
        val failure = AssertionError("other")
        val thrown = try {
            SocketAsyncTimeout(object : Socket() {
                override fun close() = throw failure
            }).timedOut()
            null
        } catch (e: AssertionError) {
            e
        }
        assertSame(failure, thrown)
    }

    @Test
    fun theTimeoutErrorCarriesTheCauseWhenThereIsOne() {
        val timeout = SocketAsyncTimeout(Socket())
        // A null cause gives a SocketTimeoutException with the message "timeout" and no cause.
        val plain = timeout.newTimeoutException(null)
        assertTrue(plain is SocketTimeoutException)
        assertEquals("timeout", plain.message)
        assertNull(plain.cause)
        val cause = IOException("reset")
        assertSame(cause, timeout.newTimeoutException(cause).cause)
    }
}
