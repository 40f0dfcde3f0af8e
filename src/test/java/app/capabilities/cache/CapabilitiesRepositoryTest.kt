/*
 * Takes CapabilitiesRepository from the Koin global context and serves its requests from a local
 * HTTP server rule under /appliance/. The server records each request URI and replies with
 * whatever status and body the test last set. A successful fetch is kept and not requested again,
 * parameters are joined with commas in the query, and unparsable or error replies are failures
 * that are not kept.
 */
package app.capabilities.cache

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.respondJson
import testsupport.ServerAtBaseUrl

/**
 * An appliance's capabilities, read from the appliance API (a local server at the base address
 * setting) by the capabilities repository of the app's Koin and then kept in memory.
 */
@RunWith(RobolectricTestRunner::class)
class CapabilitiesRepositoryTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    /**
     * Each request's URI, with its query, in arrival order; the tests count these to tell cached
     * answers from new requests.
     */
    private val paths = mutableListOf<String>()
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        // The handler reads status and body at request time, so a test can change them between
        // calls.
        server.handle("/appliance/") { exchange ->
            paths += exchange.requestURI.toString()
            exchange.respondJson(status, body)
        }
    }

    /**
     * GlobalContext.get() needs Koin already started; the repository is the app's own, not one
     * built here.
     */
    private fun repository(): CapabilitiesRepository = GlobalContext.get().get()

    @Test
    fun fetchedCapabilitiesAreKeptAndNotAskedForAgain() = runBlocking {
        body = """{"childLock":{"access":"readwrite","type":"boolean"}}"""
        val repository = repository()

        val first = repository.getCapabilities("A1", true, null).getOrThrow()
        val second = repository.getCapabilities("A1", true, null).getOrThrow()

        assertEquals(body, first.stringCapabilitiesMap)
        assertTrue(first.parsedCapabilities.entries.containsKey("childLock"))
        assertEquals(first, second)
        // The second call made no request, and stringCapabilitiesMap holds the reply text as
        // received.
        assertEquals(listOf("/appliance/api/v2/appliances/A1/capabilities"), paths)
    }

    @Test
    fun theQueryJoinsItsParametersWithCommasAndAFailedOrUnreadableReplyIsAFailure() = runBlocking {
        body = "not json"
        val repository = repository()

        // The linkedMapOf keeps insertion order, so the query reads model=M1,variant=V2.
        val unparsed = repository.fetchCapabilities("A2", true, linkedMapOf("model" to "M1", "variant" to "V2"))
        assertEquals(false, unparsed.success)
        assertEquals("/appliance/api/v2/appliances/A2/capabilities?model=M1,variant=V2", paths.single())
        // Not parsed, the same text is taken as it is.
        assertEquals("not json", repository.fetchCapabilities("A2", false, null).data!!.stringCapabilitiesMap)

        status = 404
        body = """{"code":404,"error":"not_found","message":"Not found","detail":"none"}"""
        val failure = repository.getCapabilities("A3", true, null)
        assertEquals("Could not get capabilities", failure.exceptionOrNull()?.message)
        repository.getCapabilities("A3", true, null)
        // Two requests for A3: a failed fetch is not kept, so the next call asks the server again.
        assertEquals(2, paths.count { it.contains("/A3/") })
    }
}
