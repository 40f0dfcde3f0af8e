/*
 * Checks DiscountFeedRepository against a local server. The handler logs each request's path and
 * Authorization header and picks its reply from the last path segment. The tests read how a 200, a
 * 204, an unreadable body and a 500 come back as the response's success, data and error code.
 */
package discount

import app.belnoria.entity.DiscountEntity
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/**
 * The discount feed of a market, fetched over HTTP from a local server that stands in for the
 * cloud (the base address is a setting).
 */
class DiscountFeedRepositoryTest {

    private val server = LocalServer()
    /**
     * One entry per request, the path and Authorization header joined by a space.
     */
    private val seen = mutableListOf<String>()

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun start() {
        server.handle("/discount/api/v1/discounts/feed/") { exchange ->
            seen += exchange.requestURI.path + " " + exchange.requestHeaders.getFirst("Authorization")
            // The locale segment picks the reply. sv-SE gets a full body with an extra field,
            // nb-NO gets 204, da-DK gets cut-off JSON, and any other locale gets 500.
            val (status, body) = when (exchange.requestURI.path.substringAfterLast("/")) {
                "sv-SE" -> 200 to """{"discountCode":"SPRING","discountPercent":15,"expiryDate":"2027-01-31T23:59:00","extra":1}"""
                "nb-NO" -> 204 to ""
                "da-DK" -> 200 to """{"discountCode":"""
                else -> 500 to """{"code":500,"error":"internal","message":"Server error","detail":"down"}"""
            }
            exchange.respondJson(status, body)
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Created lazily on first use in a test, after the rule and setUp have run.
     */
    private val repository by lazy { DiscountFeedRepository(server.authApiClient()) }

    @Test
    fun theFeedOfAMarketIsReadWithTheBearerToken() = runBlocking {
        val response = repository.fetchDiscountFeed("tok", "SE", "sv-SE")
        assertEquals(true, response.success)
        // The extra "extra" field is ignored, and the expiry string parses to a LocalDateTime.
        assertEquals(DiscountEntity("SPRING", 15, LocalDateTime(2027, 1, 31, 23, 59)), response.data)
        // The URL holds the country, then the locale, and the token is sent as "Bearer tok".
        assertEquals(listOf("/discount/api/v1/discounts/feed/SE/sv-SE Bearer tok"), seen)
    }

    @Test
    fun noContentIsASuccessWithoutAFeed() = runBlocking {
        val response = repository.fetchDiscountFeed("tok", "NO", "nb-NO")
        assertEquals(true, response.success)
        assertNull(response.data)
    }

    @Test
    fun anUnreadableBodyOrAServerErrorIsAFailure() = runBlocking {
        val unreadable = repository.fetchDiscountFeed("tok", "DK", "da-DK")
        assertEquals(false, unreadable.success)
        // The cut-off JSON cannot be parsed, which gives error code 1000 and not an HTTP status.
        assertEquals(1000, unreadable.error?.code)
        val serverError = repository.fetchDiscountFeed("tok", "FI", "fi-FI")
        assertEquals(false, serverError.success)
        // The server's 500 comes back as the error code.
        assertEquals(500, serverError.error?.code)
    }
}
