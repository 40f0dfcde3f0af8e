/*
 * Posts a message list through PlatformInfo to a local server and checks the exact request made.
 */
package app.platform

import app.auth.remote.MessageFromProxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/** The platform's message API against a local server that stands in for the cloud. */
class PlatformInfoTest {

    private val server = LocalServer()
    private val requests = mutableListOf<String>()

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun start() {
        // Every path is handled here. Each request is recorded as method, path, Authorization
        // header and body, and answered 200 with an empty body.
        server.handle("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")} $body"
            exchange.respondJson(200, "")
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aListOfMessagesIsPostedAsJson() = runBlocking {
        val result = PlatformInfo(server.authApiClient()).sendList("tok", listOf(MessageFromProxy(), MessageFromProxy()))
        assertTrue(result.success)
        // The token goes out as a Bearer header, and two default messages encode as an array of
        // two empty objects.
        assertEquals(listOf("POST /sendList Bearer tok [{},{}]"), requests)
    }
}
