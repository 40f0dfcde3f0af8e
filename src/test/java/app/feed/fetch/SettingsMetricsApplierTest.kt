package app.feed.fetch

import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import testsupport.LocalServer
import testsupport.respondJson

/**
 * The recipe optimizer's settings metrics, sent over HTTP to a local server that stands in for
 * the appliance cloud (the base address is a setting).
 */
class SettingsMetricsApplierTest {

    private val server = LocalServer()
    private val requests = mutableListOf<String>()
    private var status = 200
    private var answer = ""

    @Before
    fun start() {
        startKoin {
            modules(module {
                single<LogSink> { object : LogSink {} }
                single { TrackingDispatcher() }
            })
        }
        server.handle("/recipe-optimizer/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}"
            exchange.respondJson(status, answer)
        }
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    private fun applier() = SettingsMetricsApplier(server.authApiClient())

    @Test
    fun anAcceptedPutIsASuccess() = runBlocking {
        status = 204
        assertEquals(ProbeResultSuccess, applier().applySettingsMetrics("tok", "h", "c", 1.5f))
        assertEquals(listOf("PUT /recipe-optimizer/api/v1/apply_settings_metrics Bearer tok"), requests)
    }

    @Test
    fun aServerErrorBecomesOneGenericFailure() = runBlocking {
        status = 500
        answer = """{"code":500,"error":"internal","message":"Server error","detail":"down"}"""
        assertEquals(
            FailureOutcome(OneError("Could not Apply Settings Metrics")),
            applier().applySettingsMetrics("tok", "h", "c", 1.5f),
        )
    }
}
