package app.settings.items

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.io.Closeable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

// The program's own setup types of its HTTP client (app.ui10.AppScreens.createHttpClient builds
// the client from them); the engine and the client hand on to the real Ktor OkHttp engine and
// Ktor client.

/** Makes the engine of an HTTP client from its [EngineConfig]. */
fun interface EngineFactory {
    fun create(config: EngineConfig): HttpEngine
}

/** The engine's settings: its threads, the requests it pipelines and the connections it keeps, the request timeout (ms) and the request setup. */
class EngineConfig {
    var threadsCount: Int = 4
    var pipelineMaxSize: Int = EngineDefaults.PIPELINE_MAX_SIZE
    var maxConnectionsCount: Int = EngineDefaults.MAX_CONNECTIONS
    var requestTimeout: Long = EngineDefaults.REQUEST_TIMEOUT
    var requestConfig: (okhttp3.OkHttpClient.Builder.() -> Unit)? = EngineDefaults.REQUEST_CONFIG
}

/** The engine settings' defaults (placeholders: the limits that Ktor's own engines default to, README). */
object EngineDefaults {
    const val REQUEST_TIMEOUT: Long = 15_000L
    const val PIPELINE_MAX_SIZE: Int = 20
    const val MAX_CONNECTIONS: Int = 1000
    val REQUEST_CONFIG: (okhttp3.OkHttpClient.Builder.() -> Unit)? = null
}

/** The client's settings: [engineBlock] is run on the engine's settings after the defaults. */
class HttpClientConfig {
    var engineBlock: EngineConfig.() -> Unit = {}

    /** Adds [block] to the engine settings' setup. */
    fun engine(block: EngineConfig.() -> Unit) {
        val previous = engineBlock
        engineBlock = {
            previous()
            block()
        }
    }
}

/** The engine built from [config]: a Ktor OkHttp engine with its timeouts and connection limits. */
class HttpEngine(val config: EngineConfig) : Closeable {
    val engine: HttpClientEngine = OkHttp.create {
        dispatcher = kotlinx.coroutines.Dispatchers.IO.limitedParallelism(config.threadsCount)
        config {
            callTimeout(config.requestTimeout, TimeUnit.MILLISECONDS)
            dispatcher(okhttp3.Dispatcher().apply {
                maxRequests = config.maxConnectionsCount
                maxRequestsPerHost = config.pipelineMaxSize.coerceAtMost(config.maxConnectionsCount)
            })
            config.requestConfig?.invoke(this)
        }
    }

    override fun close() {
        engine.close()
    }
}

/**
 * The HTTP client over [engine], set up by [config]; [manageEngine] says the client owns the engine
 * (its creator closes the engine when the client's job completes).
 */
class HttpClient(
    val engine: HttpEngine,
    val config: HttpClientConfig,
    val manageEngine: Boolean,
) : CoroutineScope, Closeable {
    /** The Ktor client that does the requests. */
    val client: io.ktor.client.HttpClient = io.ktor.client.HttpClient(engine.engine)

    override val coroutineContext: CoroutineContext
        get() = client.coroutineContext

    override fun close() {
        client.close()
    }
}
