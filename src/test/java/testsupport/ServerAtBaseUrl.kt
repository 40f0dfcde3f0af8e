package testsupport

import app.connectivity2.AppConfig
import com.sun.net.httpserver.HttpExchange
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * A [LocalServer] at the app's base address setting (the system property that AppConfig reads), for
 * tests that reach it through the clients of the app's Koin. As a JUnit rule
 * (`@get:Rule val server = ServerAtBaseUrl()`) it installs the Android key store and sets the base
 * address before the test; after it, it stops the server, clears the setting and stops Koin.
 */
class ServerAtBaseUrl : ExternalResource() {

    private val server = LocalServer()

    /** Answers requests under [path] with [handler] (see [LocalServer.handle]). */
    fun handle(path: String, handler: (HttpExchange) -> Unit) = server.handle(path, handler)

    override fun before() {
        AndroidKeyStoreForTests.install()
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty(AppConfig.BASE_URL_PROPERTY)
        stopKoin()
    }
}
