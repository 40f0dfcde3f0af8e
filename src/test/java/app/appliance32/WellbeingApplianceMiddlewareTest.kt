package app.appliance32

import app.api.Keys
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.websocket.ItemListHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn
import testsupport.sampleAppliance
import wellbeing.WellbeingPurifier

/**
 * The store's middleware for the air appliances refuses what the rules and the cloud refuse: a
 * purifier fan speed outside its range sends nothing and reports the range message; a command the
 * cloud does not take (no session: no token) reports the internal failure message and leaves the
 * purifier's fan speed as it was.
 */
@RunWith(RobolectricTestRunner::class)
class WellbeingApplianceMiddlewareTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /** The store, holding the sample's air purifier (ap-1, fan speed 3) as the list's mapper builds it. */
    private fun storeWithPurifier(): FlowViewModel = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val purifier = sampleAppliance("ap-1", ApplianceType.WellbeingA9)
        store.dispatch(ItemListHolder(listOf(purifier)))
        withTimeout(5_000) { store.state.first { (it as AppState).applianceListState.findAppliance("ap-1") != null } }
        store
    }

    private fun messageAfter(store: FlowViewModel, action: Any): ApiError = runBlocking {
        val answer = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            store.events.first { it is ApiError } as ApiError
        }
        store.dispatch(action)
        withTimeout(10_000) { answer.await() }
    }

    private fun fanSpeed(store: FlowViewModel) =
        ((store.getState() as AppState).applianceListState.findAppliance("ap-1") as WellbeingPurifier).fanSpeed

    @Test
    fun aFanSpeedOutsideTheRangeIsRefused() {
        val store = storeWithPurifier()
        assertEquals(Keys.keyOf(AirApplianceRules.OUT_OF_RANGE), messageAfter(store, InternalFailureAction("ap-1", 10)).message)
        assertTrue(cloud.server.receivedAt("/sendCommand/ap-1").isEmpty())
        assertEquals(3, fanSpeed(store))
    }

    @Test
    fun aCommandTheCloudDoesNotTakeShowsTheFailure() {
        val store = storeWithPurifier()
        assertEquals(Keys.keyOf("Error_Appliance_InternalFailure_Header"), messageAfter(store, InternalFailureAction("ap-1", 5)).message)
        assertEquals(3, fanSpeed(store))
    }
}
