package app.connectivity

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** Downloading a file's bytes, against a local server; an unreachable or malformed address gives null. */
class ByteArrayDownloaderTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val payload = ByteArray(70_000) { (it % 251).toByte() }

    @Before
    fun start() {
        server.createContext("/manual.pdf") { exchange ->
            exchange.sendResponseHeaders(200, payload.size.toLong())
            exchange.responseBody.use { it.write(payload) }
        }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
    }

    @Test
    fun theBytesAreDownloadedWhole() = runBlocking {
        val bytes = ByteArrayDownloader().fetchBytes("http://127.0.0.1:${server.address.port}/manual.pdf")
        assertArrayEquals(payload, bytes)
    }

    @Test
    fun anUnreachableOrMalformedAddressGivesNull() = runBlocking {
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        assertNull(ByteArrayDownloader().fetchBytes("http://127.0.0.1:$closedPort/manual.pdf"))
        assertNull(ByteArrayDownloader().fetchBytes("http://[::1/broken"))
    }
}
