package dispatch

import app.auth.AuthFlowDispatcher
import app.auth.PasswordSignInFlow
import app.auth2.AuthRepository
import app.liveactivity.tokens.PushToStartTokenStore
import app.messaging.state.DisableMessagingAction
import app.viewmodel2.FlowViewModel
import credentials.SignInSubmitted
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * The store's messaging dispatcher (dispatch.ActionDispatcher kind 0, as base/StartModules.kt lists it):
 * messaging switched off deletes the live activity start token that the app keeps, at the cloud, with the
 * signed-in user's session, and once the cloud has taken it the app keeps it no longer.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingTokensTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun messagingSwitchedOffDeletesTheKeptStartToken() = runBlocking {
        val koin = KoinPlatform.getKoin()
        val repository = koin.get<AuthRepository>()
        flow(PasswordSignInFlow(AuthFlowDispatcher(repository, null, null, null, 0), SignInSubmitted("anna.berg@example.com", "Secret-123"))).toList()
        val tokens = koin.get<PushToStartTokenStore>()
        tokens.saveTokenInfo("start-token-1", "cooking")
        koin.get<FlowViewModel>().dispatch(DisableMessagingAction())
        withTimeout(10_000) { while (cloud.server.receivedAt("/send").isEmpty()) delay(50) }
        assertEquals("start-token-1", cloud.server.receivedAt("/send").single().json?.let { (it as kotlinx.serialization.json.JsonPrimitive).content })
        // The cloud took it, so the app keeps it no longer.
        withTimeout(5_000) { while (tokens.getTokenInfos().isNotEmpty()) delay(50) }
    }
}
