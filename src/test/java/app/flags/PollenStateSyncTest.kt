/*
 * Builds PollenStateSync by hand on top of the test Koin setup, with an auth repository and a
 * pollen API client whose calls reach the CloudStandIn rule's server. handle returns a Flow that
 * is collected to its end. The test then checks that the flow emitted nothing and that the server
 * saw exactly one request for the appliance's pollen mode. Koin is started in setUp before any
 * client is built and stopped after each test.
 */
package app.flags

import android.app.Application
import android.content.Context
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.ui10.AppContextHolder
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * The pollen step's error path: when the pollen service holds no mode for the appliance (or the call
 * fails), the step dispatches nothing, so the store keeps the pollen data it had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollenStateSyncTest {

    /**
     * The rule's server receives the pollen call; receivedAt is read below to count requests for
     * one path.
     */
    @get:Rule
    val cloud = CloudStandIn.sample()

    private lateinit var sync: PollenStateSync

    @Before
    fun setUp() {
        testsupport.ClientTestKoin.start()
        // The repository is built from a Json-backed cache and default-constructed clients and
        // helpers.
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        sync = PollenStateSync(ButtonVariant(PollenApiImpl(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient())), auth))
    }

    @After
    fun tearDown() {
        testsupport.ClientTestKoin.stop()
    }

    @Test
    fun aFailedReadDispatchesNothing() = runBlocking {
        // The cast is needed because the result of handle is not typed as a Flow. The state passed
        // is an empty anonymous State, and the output flow given is never read.
        @Suppress("UNCHECKED_CAST")
        val out = sync.handle(object : app.wellbeing.reducer.State {}, GetPollenData("ap-1"), MutableSharedFlow()) as Flow<Any>
        assertEquals(emptyList<Any>(), out.toList())
        // Exactly one request to the mode path for "ap-1" shows the step called the service before
        // emitting nothing.
        assertEquals(1, cloud.server.receivedAt("/oaq/api/v2/pollen/mode/ap-1").size)
    }
}
