package app.appliance32

import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.websocket.ItemListHolder
import cleaning.ApplianceWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * A robot's history load that the cloud does not answer (no session: no token) reaches no cloud,
 * leaves the robot without a history and without stored maps, and ends the load (the store's loading flag goes down).
 */
@RunWith(RobolectricTestRunner::class)
class RvcHistoryLoadTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aHistoryLoadWithoutASessionEndsWithoutAHistory() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val robot = sampleAppliance("rvc-1", ApplianceType.WellbeingPureI9)
        val done = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            store.events.first { it is wellbeing.LoadRvcI9HistoryDataDone }
        }
        // The list's load asks for the history of its Pure i9 robots.
        store.dispatch(ItemListHolder(listOf(robot)))
        withTimeout(10_000) { done.await() }
        val state = store.getState() as AppState
        assertNull((state.applianceListState.findAppliance("rvc-1") as ApplianceWrapper).history)
        assertFalse(state.wellbeingRvcState.isHistoryDataLoading)
        assertTrue(cloud.server.receivedAt("/fetchHistory/rvc-1").isEmpty())
        // Nor are its stored maps read (app.cleaning.AltaRoRepository refuses without a token): it keeps no map groups.
        assertTrue(cloud.server.receivedAt("/fetchMemoryMaps/rvc-1").isEmpty())
        assertNull((state.applianceListState.findAppliance("rvc-1") as ApplianceWrapper).mapSettings)
    }
}
