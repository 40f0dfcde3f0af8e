/*
 * Runs ApplianceUpdater.updateAppliance against a local HTTP server. Its handler logs each request
 * as one line: method, path, Authorization header and body. It answers 204 for appliance A1 and
 * 500 with an error body for any other path. The tests read that log to see exactly what went on
 * the wire.
 */
package app.wellbeing.network

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/** A settings change as the test hands it in: the updater writes it with its own serializer. */
@Serializable
class FanSpeedChange(@SerialName("Fanspeed") val fanSpeed: Int, @SerialName("UILight") val uiLight: Boolean? = null) : RawAttributes()

/**
 * A change of settings sent to one appliance (PUT), against a local server that stands in for the
 * appliance cloud (the base address is a setting).
 */
class ApplianceUpdaterTest {

    private val server = LocalServer()
    private val requests = mutableListOf<String>()

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun start() {
        server.handle("/appliance/api/v2/appliances/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")} $body"
            val status = when (exchange.requestURI.path) {
                "/appliance/api/v2/appliances/A1" -> 204
                else -> 500
            }
            // A 204 answer carries an empty body; only the 500 answer carries the error JSON.
            exchange.respondJson(status, if (status == 500) """{"code":500,"error":"internal","message":"Server error","detail":"down"}""" else "")
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun updater() = ApplianceUpdater(server.authApiClient())

    @Test
    fun sendsTheChangeWithTheSerializerOfItsKind() = runBlocking {
        val response = updater().updateAppliance("tok", "A1", FanSpeedChange(2, true))
        assertTrue(response.success)
        // The token goes out as a Bearer header, and the body uses FanSpeedChange's SerialName
        // keys rather than its property names.
        assertEquals(listOf("""PUT /appliance/api/v2/appliances/A1 Bearer tok {"Fanspeed":2,"UILight":true}"""), requests)
    }

    @Test
    fun aServerErrorIsAFailure() = runBlocking {
        val response = updater().updateAppliance("tok", "A2", FanSpeedChange(1))
        assertFalse(response.success)
        // A2 falls to the 500 branch. The null uiLight is left out of the body, and single()
        // checks that exactly one request was made.
        assertEquals("""PUT /appliance/api/v2/appliances/A2 Bearer tok {"Fanspeed":1}""", requests.single())
    }
}
