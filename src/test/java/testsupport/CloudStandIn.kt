// Starts the cloud's stand-in server (stubs/cloud) for a test, seeded with the test's data, and
// points the app's base address (the system property oneapp.api.baseUrl, as AppConfig reads it) and
// the socket's address (oneapp.api.wsUrl) and the shop's image host (oneapp.shop.imageHost) at it.
package testsupport

import app.connectivity2.AppConfig
import cloud.CloudServer
import java.io.File
import org.junit.rules.ExternalResource

/**
 * The stand-in server for one test. As a JUnit rule (`@get:Rule val cloud = CloudStandIn.sample()`)
 * it starts before the test and stops after it; else call [start] and [stop].
 * Build AppConfig (and so Koin's modules) after the start: the base address is read then.
 */
class CloudStandIn(private val data: () -> CloudServer) : ExternalResource() {

    private var running: CloudServer? = null
    private var previous: String? = null
    private var previousWs: String? = null
    private var previousImages: String? = null

    /** The running server (what it holds, what it received). */
    val server: CloudServer get() = running ?: error("The cloud stand-in is not started")

    val baseUrl: String get() = server.baseUrl

    fun start(): CloudServer {
        val started = data().start()
        running = started
        previous = System.getProperty(AppConfig.BASE_URL_PROPERTY)
        System.setProperty(AppConfig.BASE_URL_PROPERTY, started.baseUrl)
        previousWs = System.getProperty(AppConfig.WS_URL_PROPERTY)
        System.setProperty(AppConfig.WS_URL_PROPERTY, started.wsUrl)
        previousImages = System.getProperty(AppConfig.SHOP_IMAGE_HOST_PROPERTY)
        System.setProperty(AppConfig.SHOP_IMAGE_HOST_PROPERTY, started.baseUrl)
        return started
    }

    fun stop() {
        running?.stop()
        running = null
        previous?.let { System.setProperty(AppConfig.BASE_URL_PROPERTY, it) } ?: System.clearProperty(AppConfig.BASE_URL_PROPERTY)
        previousWs?.let { System.setProperty(AppConfig.WS_URL_PROPERTY, it) } ?: System.clearProperty(AppConfig.WS_URL_PROPERTY)
        previousImages?.let { System.setProperty(AppConfig.SHOP_IMAGE_HOST_PROPERTY, it) } ?: System.clearProperty(AppConfig.SHOP_IMAGE_HOST_PROPERTY)
    }

    override fun before() { start() }

    override fun after() = stop()

    companion object {
        /** Seeded with the JSON text [json]. */
        fun json(json: String) = CloudStandIn { CloudServer.fromString(json) }

        /** Seeded with the data file [path] (from /work/main). */
        fun file(path: String) = CloudStandIn { CloudServer.fromFile(File(path)) }

        /** Seeded with stubs/cloud/sample.json. */
        fun sample() = file(CloudServer.SAMPLE)
    }
}
