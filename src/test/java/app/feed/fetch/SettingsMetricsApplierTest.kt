package app.feed.fetch

import app.auth.network.AuthApiClient
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.net.InetSocketAddress

/**
 * The recipe optimizer's settings metrics, sent over HTTP to a local server that stands in for
 * the appliance cloud (the base address is a setting).
 */
class SettingsMetricsApplierTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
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
        server.createContext("/recipe-optimizer/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}"
            exchange.responseHeaders.add("Content-Type", "application/json")
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
        }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        stopKoin()
    }

    private fun applier() = SettingsMetricsApplier(
        AuthApiClient(
            AppConfig(AppConfig.Environment("http://127.0.0.1:${server.address.port}"), AppConfig.ApiKeyHolder("key-1")),
            DatadogLogger(), GzipDecoder(), ApiClient(),
        )
    )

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
