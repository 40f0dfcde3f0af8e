package app.appliance

import app.analytics4.ExpandedViewAnalytics
import app.appliance32.applianceList
import app.appliance32.currentAppliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.model.UnsupportedAppliance
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.voice.routing.VoiceRouter
import app.websocket.ApplianceListState
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The expanded view's events (ExpandedViewAnalytics, as the zone name screen builds it) and the
 * feed's appliance lookup (VoiceRouter), with OneApp's Koin, read the appliances of the app's store.
 */
@RunWith(RobolectricTestRunner::class)
class StoreApplianceComponentProviderTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun theTrackersReadTheAppliancesOfTheAppsStore() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val state = store.getState() as AppState
        val hob = UnsupportedAppliance("a1", "Kitchen", ApplianceType.Hob, LocalDateTime(2026, 1, 1, 8, 0), null, ConnectionState.Connected)
        store.stateFlow.value = state.copy(
            coreState = state.coreState.copy(applianceListState = ApplianceListState(listOf(hob), selectedApplianceId = "a1")),
        )
        assertEquals("Hob", ExpandedViewAnalytics().buildScreenViewEvent().params!!["APPLIANCE_MODEL"])
        // The robot commands' events (app.appliance32 applianceList) read the same store.
        assertSame(hob, ExpandedViewAnalytics().applianceList.currentAppliance())
        assertSame(hob, KoinPlatform.getKoin().get<VoiceRouter>().findAppliance("a1"))
    }
}
