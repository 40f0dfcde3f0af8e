/*
 * Runs a FeedRepository against a LocalServer whose one handler records each request and answers
 * with whatever status and body the test last set. Each test sets those fields, calls loadFeeds or
 * deleteFeedItem, then checks the recorded request together with the result's success, data or
 * error message. A Koin rule supplies a FeatureToggleManager for the duration of each test.
 */
package app.feed4

import app.connectivity2.FeatureToggleManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/** The home feed's items, read from and deleted on the cloud. */
class FeedRepositoryTest {

    private val server = LocalServer()
    /**
     * Each entry holds the method with the URI, and the Authorization header; each test starts
     * with an empty list because JUnit makes a new instance per test.
     */
    private val requests = mutableListOf<Pair<String, String?>>()
    /**
     * The handler reads status and body on every exchange, so changing them between two calls
     * changes the next answer.
     */
    private var status = 200
    private var body = ""
    private lateinit var repository: FeedRepository

    @get:Rule
    val koin = ClientKoin { single { FeatureToggleManager() } }

    @Before
    fun setUp() {
        // Registered on "/", so requests to every path reach this handler.
        server.handle("/") { exchange ->
            requests += (exchange.requestMethod + " " + exchange.requestURI) to exchange.requestHeaders.getFirst("Authorization")
            exchange.respondJson(status, body)
        }
        repository = FeedRepository(server.authApiClient())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun asksForTheFeedOfTheCountryAndLanguageAndReadsItsItems() = runBlocking {
        // The extra "other" key checks that unknown keys in the answer do not stop the items being
        // read.
        body = """{"feedItemResponseDetailDTOs":[{"id":"f1","type":"Tip","data":{"applianceCode":"a1"}}],"other":1}"""

        val result = repository.loadFeeds("token", "DE", "de")

        // The token is sent with a "Bearer " prefix, and the country and language go into the
        // query string.
        assertEquals("GET /feed/api/v3.1/feeds?countryCode=DE&languageCode=de" to "Bearer token", requests.single())
        assertTrue(result.success)
        val item = result.data!!.feedItemResponseDetailDTOs!!.single()
        assertEquals("f1", item.id)
        assertEquals("a1", item.data.applianceCode)
    }

    @Test
    fun noContentIsAnEmptyFeedAndAFailureSaysTheItemsCouldNotBeHad() = runBlocking {
        // A 204 answer counts as a success that carries no data.
        status = 204
        val empty = repository.loadFeeds("token", "DE", "de")
        assertTrue(empty.success)
        assertNull(empty.data)

        status = 503
        body = """{"code":5031,"error":"feed","message":"down"}"""
        val failed = repository.loadFeeds("token", "DE", "de")
        assertFalse(failed.success)
        // The message is the client's own text, not the "down" that the answer body carries.
        assertEquals("Could not get feed items", failed.errorResponse!!.message)
    }

    @Test
    fun deletingAnItemSucceedsOnNoContentAndFailsOnAnError() = runBlocking {
        status = 204
        assertTrue(repository.deleteFeedItem("token", "f1").success)
        // single() also proves that the delete made exactly one request.
        assertEquals("DELETE /feed/api/v1/feed/f1" to "Bearer token", requests.single())

        status = 500
        body = """{"code":5001,"error":"feed","message":"down"}"""
        assertFalse(repository.deleteFeedItem("token", "f1").success)
    }
}
