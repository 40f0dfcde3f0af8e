/*
 * Sends settings metrics through SettingsMetricsApplier to a local HTTP server. The server's
 * handler records each request's method, path and Authorization header and replies with the status
 * and body the test has set. A 204 reply becomes ProbeResultSuccess, and a 500 reply becomes one
 * generic failure.
 */
package app.feed.fetch

import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/**
 * The recipe optimizer's settings metrics, sent over HTTP to a local server that stands in for
 * the appliance cloud (the base address is a setting).
 */
class SettingsMetricsApplierTest {

    private val server = LocalServer()
    private val requests = mutableListOf<String>()
    /**
     * The handler reads these at request time, so a test sets status and answer before calling the
     * applier.
     */
    private var status = 200
    private var answer = ""

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun start() {
        server.handle("/recipe-optimizer/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}"
            exchange.respondJson(status, answer)
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun applier() = SettingsMetricsApplier(server.authApiClient())

    @Test
    fun anAcceptedPutIsASuccess() = runBlocking {
        status = 204
        assertEquals(ProbeResultSuccess, applier().applySettingsMetrics("tok", "h", "c", 1.5f))
        // The token travels as a Bearer header on a PUT to the apply_settings_metrics path.
        assertEquals(listOf("PUT /recipe-optimizer/api/v1/apply_settings_metrics Bearer tok"), requests)
    }

    @Test
    fun aServerErrorBecomesOneGenericFailure() = runBlocking {
        status = 500
        // The body's own message is not passed through; the outcome holds a fixed text.
        answer = """{"code":500,"error":"internal","message":"Server error","detail":"down"}"""
        assertEquals(
            FailureOutcome(OneError("Could not Apply Settings Metrics")),
            applier().applySettingsMetrics("tok", "h", "c", 1.5f),
        )
    }
}
