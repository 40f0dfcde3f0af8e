// A server on this machine that stands in for the cloud in tests.
package testsupport

import app.auth.network.AuthApiClient
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** An HTTP server on 127.0.0.1 at a free port; [handle] answers under a path and starts it, [stop] ends it. */
class LocalServer {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base address of the server, e.g. `http://127.0.0.1:12345`. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun handle(path: String, handler: (HttpExchange) -> Unit) {
        server.createContext(path) { handler(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    /** The app's API client pointed at this server. */
    fun authApiClient(apiKey: String = "key-1") =
        AuthApiClient(AppConfig(AppConfig.Environment(baseUrl), AppConfig.ApiKeyHolder(apiKey)), DatadogLogger(), GzipDecoder(), ApiClient())
}

/** Answers with [status] and a JSON [body]; an empty body is sent as no body at all. */
fun HttpExchange.respondJson(status: Int, body: String) {
    responseHeaders.add("Content-Type", "application/json")
    val bytes = body.toByteArray()
    sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) responseBody.use { it.write(bytes) } else close()
}
