/*
 * A local server records the x-session-id header of each request and, when nextSessionId is set,
 * returns that value in the response's x-session-id header. The shop client is built over a real
 * AuthRepository inside a Koin rule that supplies a log sink and a tracking dispatcher. The test
 * then drives requests through both of the client's HTTP clients and checks which session id each
 * request sent.
 */
package app.auth.network

import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.AppContextKoin

/** The shop client keeps the shop's session: it sends the last session id and stores each new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InAppPurchaseInterceptorsTest {

    /**
     * A local HTTP server, stopped after each test.
     */
    private val server = LocalServer()
    /**
     * The x-session-id header each request sent, in arrival order.
     */
    private val sentSessionIds = mutableListOf<String?>()
    /**
     * The session id the next response hands out; null means the response carries no such header.
     */
    private var nextSessionId: String? = null
    private lateinit var client: InAppPurchaseInterceptors

    @get:Rule
    val context = AppContextKoin {
        single<LogSink> { object : LogSink {} }
        single { TrackingDispatcher() }
    }

    @Before
    fun setUp() {
        server.handle("/") { exchange ->
            sentSessionIds += exchange.requestHeaders.getFirst("x-session-id")
            nextSessionId?.let { exchange.responseHeaders.add("x-session-id", it) }
            exchange.respondJson(200, "{}")
        }
        // The repository is built directly from new parts, not resolved from Koin.
        val repository = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        client = InAppPurchaseInterceptors(
            AppConfig(AppConfig.Environment(server.baseUrl), AppConfig.ApiKeyHolder("key")),
            DatadogLogger(),
            GzipDecoder(),
            ApiClient(),
            repository,
        )
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun sendsTheSessionIdTheShopLastGaveAndKeepsItWhenNoneComes() = runBlocking {
        val url = "${server.baseUrl}/webshop/cart"
        // The overridden getters: the clients with the session plugins installed.
        val shop: AuthApiClient = client

        nextSessionId = "s-1"
        shop.client.get(url)
        nextSessionId = null
        shop.client.get(url)
        nextSessionId = "s-2"
        shop.pluginClient.get(url)
        shop.pluginClient.get(url)

        // Trace: the first request sends "" and receives s-1; the second sends s-1 and receives
        // nothing, so s-1 is kept; the third, on pluginClient, still sends s-1 and receives s-2;
        // the fourth sends s-2. The two clients therefore share one stored session id.
        assertEquals(listOf("", "s-1", "s-1", "s-2"), sentSessionIds)
    }
}
