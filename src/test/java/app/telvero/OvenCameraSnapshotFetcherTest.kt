/*
 * Runs the snapshot fetcher against a local HTTP server with a single handler, registered before
 * each test. The handler records the Authorization and x-api-key headers of every request and
 * answers by path: 200 with a JSON snapshot for A1, 204 with an empty body for A2, and a 500 error
 * body for anything else. Each test builds a fresh fetcher over the server's client and checks
 * both the result and the headers that were sent; the server stops after each test.
 */
package app.telvero

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/**
 * The oven camera's latest snapshot, fetched over HTTP from a local server that stands in for the
 * appliance cloud (the base address is a setting).
 */
class OvenCameraSnapshotFetcherTest {

    private val server = LocalServer()
    /**
     * Holds one entry per request that reached the handler, so its size also counts the requests.
     */
    private val seenHeaders = mutableListOf<Pair<String?, String?>>()

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun start() {
        server.handle("/appliance/api/v2/appliances/") { exchange ->
            seenHeaders += exchange.requestHeaders.getFirst("Authorization") to exchange.requestHeaders.getFirst("x-api-key")
            val (status, body) = when (exchange.requestURI.path) {
                "/appliance/api/v2/appliances/A1/image/latest" ->
                    200 to """{"imageURL":"https://images.example/A1.jpg","cDate":"2026-12-14T10:00:00Z","extra":1}"""
                "/appliance/api/v2/appliances/A2/image/latest" -> 204 to ""
                else -> 500 to """{"code":500,"error":"internal","message":"Server error","detail":"down"}"""
            }
            exchange.respondJson(status, body)
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun fetcher() = OvenCameraSnapshotFetcher(server.authApiClient())

    @Test
    fun theLatestImageIsReadWithTheBearerTokenAndApiKey() = runBlocking {
        val snapshot = fetcher().fetchLatestImage("tok", "A1")
        assertEquals("https://images.example/A1.jpg", snapshot.imageURL)
        assertEquals("2026-12-14T10:00:00Z", snapshot.cDate)
        // The call passes only the token, so key-1 comes from the client that authApiClient
        // builds; the token goes out prefixed with Bearer.
        assertEquals(listOf("Bearer tok" to "key-1"), seenHeaders)
    }

    @Test
    fun noContentOrAServerErrorEndsInTheFailure() = runBlocking {
        for (id in listOf("A2", "A3")) {
            try {
                fetcher().fetchLatestImage("tok", id)
                fail("$id gave a snapshot")
            } catch (e: Exception) {
                assertEquals("Could not fetch Oven Camera", e.message)
            }
        }
        // Both failing calls still reached the server, and a 204 ends in the same failure as a
        // 500.
        assertEquals(2, seenHeaders.size)
    }
}
