/*
 * Checks that setting a target temperature through ConnectivityApi publishes a model update on the
 * store's event flow. A token valid for an hour is cached, and the local server answers every
 * sendCommand with 200 and an empty JSON object. The test then listens for the first
 * UpdateApplianceFromModel on FlowViewModel's events, sends the command, and compares the update's
 * target temperature with the one requested.
 */
package aircon

import app.capabilities2.WellbeingAc
import app.core2.UpdateApplianceFromModel
import app.filter.Temperature
import app.token.cache.OneAccountTokenCache
import app.viewmodel2.FlowViewModel
import auth.TokenResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.hours
import testsupport.ServerAtBaseUrl
import testsupport.respondJson
import testsupport.sampleAirConditioner

/**
 * The air conditioner's command sender over the app's Koin, for a signed-in user, against a local
 * server at the base address setting that accepts every command.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectivityApiTest {

    @get:Rule
    val server = ServerAtBaseUrl()

    @Before
    fun start() {
        // The expiry is one hour after now in UTC, so the cached token counts as unexpired when
        // the command is sent.
        OneAccountTokenCache().cacheToken(TokenResponse("a", (Clock.System.now() + 1.hours).toLocalDateTime(TimeZone.UTC), "r"))
        server.handle("/sendCommand/") { it.respondJson(200, "{}") }
    }

    @Test
    fun theOptimisticModelAsksForTheRequestedTargetTemperature() = runBlocking {
        val koin = GlobalContext.get()
        val store = koin.get<FlowViewModel>()
        val api = ConnectivityApi(koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        val subscribed = CompletableDeferred<Unit>()
        // The listener runs on Dispatchers.Default, so it waits while runBlocking's thread goes
        // on. onSubscription completes subscribed once the listener is attached to the shared
        // flow.
        val update = async(Dispatchers.Default) {
            store.events.onSubscription { subscribed.complete(Unit) }.filterIsInstance<UpdateApplianceFromModel>().first()
        }
        // Waiting for the subscription before sending keeps the update from being emitted before
        // anyone listens, when it could be missed.
        subscribed.await()

        // 24.0 and 75.2 are the same temperature in Celsius and Fahrenheit (24 × 1.8 + 32 = 75.2).
        val requested = Temperature(24.0, 75.2)
        api.setTargetTemperature(sampleAirConditioner(), requested)

        // Waits at most ten seconds for the update, then casts its data to WellbeingAc to read the
        // target temperature option.
        val local = withTimeout(10_000) { update.await() }.data as WellbeingAc
        assertEquals(requested, local.targetTemperature.option)
    }
}
