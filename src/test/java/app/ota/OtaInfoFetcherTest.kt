/*
 * Each test sets the status and body that the shared handler answers with, calls fetchOtaInfo,
 * then checks both the recorded request and the returned result. The handler reads status and body
 * when a request arrives, so a test only has to change these fields before its call. Each request
 * is recorded as its path with query, paired with its Authorization header, which shows how the
 * fetcher builds the URL and passes the token.
 */
package app.ota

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

/** The OTA information call against a local HTTP server standing in for the backend. */
class OtaInfoFetcherTest {

    private val server = LocalServer()
    private val requests = mutableListOf<Pair<String, String?>>()
    private var status = 200
    private var body = ""

    private lateinit var fetcher: OtaInfoFetcher

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun setUp() {
        server.handle("/") { exchange ->
            requests += exchange.requestURI.toString() to exchange.requestHeaders.getFirst("Authorization")
            exchange.respondJson(status, body)
        }
        // The client is built against the local server with a key, while the access token is
        // passed on each call and arrives as a Bearer header.
        fetcher = OtaInfoFetcher(server.authApiClient("key"))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun asksForTheApplianceWithItsCurrentVersionAndReadsTheUpdates() = runBlocking {
        body = """{"applianceId":"a1","currentNiuVersion":"1.2","latestNiuExpectedVersion":"1.4",
            "pendingNiuUpdates":[{"version":"1.4","mandatory":true,"releaseNotesTags":["fix"]}],"unknown":1}"""

        val result = fetcher.fetchOtaInfo("token", "a1", "1.2")

        assertEquals("/ota/api/v2/appliances/a1?currentVersion=1.2" to "Bearer token", requests.single())
        assertTrue(result.success)
        assertEquals("1.4", result.data!!.latestNiuExpectedVersion)
        assertEquals(true, result.data!!.pendingNiuUpdates!!.single().mandatory)
    }

    @Test
    fun leavesTheVersionOutWhenThereIsNoneAndTakesNoContentAsSuccess() = runBlocking {
        status = 204

        // An empty version string leaves the currentVersion query parameter out, as the path check
        // below shows.
        val result = fetcher.fetchOtaInfo("token", "a1", "")

        assertEquals("/ota/api/v2/appliances/a1", requests.single().first)
        assertTrue(result.success)
        assertNull(result.data)
    }

    @Test
    fun turnsABackendErrorIntoAFailedResultWithTheBodysDetails() = runBlocking {
        status = 404
        body = """{"code":4041,"error":"ota_404","message":"Not found","detail":"no such appliance"}"""

        val result = fetcher.fetchOtaInfo("token", "a1", null)

        assertFalse(result.success)
        assertNull(result.data)
        val error = result.errorResponse!!
        assertEquals(404, error.code)
        assertEquals(4041, error.detailedErrorCode)
        assertEquals("Not found: no such appliance", error.detailedErrorMessage)
        // The result's message is a fixed prefix with nothing after the colon, while the body's
        // message and detail are joined as "message: detail" into detailedErrorMessage.
        assertEquals("Retrieval of appliance OTA information failed: ", error.message)
    }
}
