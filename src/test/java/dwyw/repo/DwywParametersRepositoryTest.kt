/*
 * Checks the DWYW parameters repository that the app's Koin builds, against a server rule at the
 * base address. The handler logs each request's query and Authorization header and answers with
 * the current status and body. The tests cover a 200 with properties, a 204 and a 500.
 */
package dwyw.repo

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The dryer's parameters calculated from the washer's cycle, asked of the care service (a local
 * server at the base address setting) through the repository that the app's Koin builds.
 */
@RunWith(RobolectricTestRunner::class)
class DwywParametersRepositoryTest {

    /**
     * The rule serves at the base address setting, so the repository from the app's Koin talks to
     * this server.
     */
    @get:Rule
    val server = ServerAtBaseUrl()
    /**
     * One entry per request, the raw query and Authorization header joined by a space.
     */
    private val requests = mutableListOf<String>()
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        // The handler reads status and body on each request, so a test can change them between
        // fetches.
        server.handle("/care/api/v2/appliances/dwyw-parameters") { exchange ->
            requests += "${exchange.requestURI.rawQuery} ${exchange.requestHeaders.getFirst("Authorization")}"
            exchange.respondJson(status, body)
        }
    }

    private fun fetch() = runBlocking {
        // Asks for the washer WM1 and dryer TD1 pair with the end-of-cycle flag true and the token
        // "tok".
        GlobalContext.get().get<DwywParametersRepository>().fetchDwywParameters("WM1", "TD1", true, "tok")
    }

    @Test
    fun readsTheParametersOfTheWasherAndDryerPair() {
        body = """{"wmApplianceId":"WM1","tdApplianceId":"TD1","updatedAt":"2026-01-01","properties":{"dryness":"EXTRA"}}"""
        val response = fetch()
        assertTrue(response.success)
        // Properties are kept as JSON elements, so "dryness" comes back as the primitive "EXTRA".
        assertEquals(JsonPrimitive("EXTRA"), response.data!!.properties!!["dryness"])
        // The query holds the washer id, then the dryer id, then the end-of-cycle flag, and the
        // token is sent as "Bearer tok".
        assertEquals("wmApplianceId=WM1&tdApplianceId=TD1&isEndOfCycle=true Bearer tok", requests.single())
    }

    @Test
    fun noContentIsASuccessWithoutDataAndAServerErrorAFailure() {
        // The body is still empty here, and the 204 is read as success with no data.
        status = 204
        val empty = fetch()
        assertTrue(empty.success)
        assertNull(empty.data)

        status = 500
        body = """{"code":500,"error":"internal","message":"Server error","detail":"down"}"""
        val failed = fetch()
        assertFalse(failed.success)
        assertNull(failed.data)
        // The error code is the server's 500, and the failed response has no data.
        assertEquals(500, failed.error!!.code)
    }
}
