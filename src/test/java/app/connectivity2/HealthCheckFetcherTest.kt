/*
 * Tests HealthCheckFetcher.fetchHealthChecks with an AuthRepository that has no signed-in user,
 * against a LocalServer that counts every request it receives. The AppContextKoin rule adds a
 * no-op LogSink, a TrackingDispatcher and a CacheManager to Koin. The fetch returns an
 * unsuccessful response with null data and the server sees zero requests, so the missing user
 * stops it before any network call.
 */
package app.connectivity2

import android.app.Application
import app.auth2.AuthRepository
import app.logging.LogSink
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.LocalServer
import org.junit.Rule
import testsupport.AppContextKoin

/**
 * The cloud's health checks are fetched for a signed-in user only; over the sign-in stand-in no
 * user is signed in, so the fetch fails before it reaches the (local) server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthCheckFetcherTest {

    private val server = LocalServer()
    /**
     * Incremented by the server handler; zero at the end shows no request left the client.
     */
    private var requests = 0

    @get:Rule
    val context = AppContextKoin {
        single<LogSink> { object : LogSink {} }
        single { TrackingDispatcher() }
        single { CacheManager(Json) }
    }

    @Before
    fun start() {
        server.handle("/") { exchange ->
            requests++
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun withoutASignedInUserNothingIsFetched() = runBlocking {
        // The client from authApiClient is aimed at this server, so any request it made would be
        // counted.
        val client = server.authApiClient()
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        val response = HealthCheckFetcher(client, auth).fetchHealthChecks()
        assertEquals(false, response.success)
        assertNull(response.data)
        assertEquals(0, requests)
    }
}
