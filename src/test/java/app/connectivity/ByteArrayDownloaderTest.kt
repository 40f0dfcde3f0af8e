/*
 * Runs ByteArrayDownloader.fetchBytes against a LocalServer that serves one fixed payload,
 * covering the success path and the two null-returning failures. The route is registered in
 * @Before and the server stopped in @After, so each test gets its own running server.
 */
package app.connectivity

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer

/** Downloading a file's bytes, against a local server; an unreachable or malformed address gives null. */
class ByteArrayDownloaderTest {

    private val server = LocalServer()
    /**
     * 70,000 bytes cycling through 0 to 250, so any truncated, repeated or reordered chunk would
     * fail the array comparison.
     */
    private val payload = ByteArray(70_000) { (it % 251).toByte() }

    @Before
    fun start() {
        server.handle("/manual.pdf") { exchange ->
            exchange.sendResponseHeaders(200, payload.size.toLong())
            exchange.responseBody.use { it.write(payload) }
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theBytesAreDownloadedWhole() = runBlocking {
        val bytes = ByteArrayDownloader().fetchBytes("${server.baseUrl}/manual.pdf")
        assertArrayEquals(payload, bytes)
    }

    @Test
    fun anUnreachableOrMalformedAddressGivesNull() = runBlocking {
        // Binding port 0 and closing the socket at once yields a local port with nothing
        // listening, so the connection is refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        assertNull(ByteArrayDownloader().fetchBytes("http://127.0.0.1:$closedPort/manual.pdf"))
        assertNull(ByteArrayDownloader().fetchBytes("http://[::1/broken"))
    }
}
