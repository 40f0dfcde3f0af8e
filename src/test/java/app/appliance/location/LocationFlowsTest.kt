/*
 * Drives the location middleware directly: each run builds the use case and the dispatcher from
 * the global Koin graph, hands over one state and one action, and collects every action that the
 * returned flow emits. Effects meant for the screen go to a replaying shared flow, so the test
 * reads them afterwards. Each test state is the store's current state, copied with a selected
 * appliance or a user id added.
 */
package app.appliance.location

import app.airquality.AirQualityRepository
import app.appliance.location2.ApplianceLocationUseCase
import app.auth.AuthFlowDispatcher
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.device.LocationResolver
import app.device.UnitConverter
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import location.LocationEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The appliance location group of the app's middleware (AuthFlowDispatcher, location kind) for a
 * user the cloud does not answer (no signed-in session): nothing is done without a selected
 * appliance, a failed load or save stops the loading and tells the screen so, and the nearest air
 * quality station is asked for only for a known user.
 */
@RunWith(RobolectricTestRunner::class)
class LocationFlowsTest {

    /**
     * Replay keeps up to ten effects, so they can still be checked after the runs have finished.
     */
    private val effects = MutableSharedFlow<Any>(replay = 10)

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private fun run(state: AppState, action: Action2): List<Any> = runBlocking {
        val koin = GlobalContext.get()
        val useCase = ApplianceLocationUseCase(AirQualityRepository(koin.get()), koin.get<AuthRepository>())
        val dispatcher = AuthFlowDispatcher(useCase, LocationResolver(), koin.get<TrackingDispatcher>(), koin.get<UnitConverter>(), 3)
        // The flows are passed and returned without a type, so the effects flow goes in
        // star-projected and the result is cast back to a flow of Any.
        @Suppress("UNCHECKED_CAST")
        (dispatcher.handle(state, action, effects as MutableSharedFlow<*>) as Flow<Any>).toList()
    }

    @Test
    fun failedLoadsAndSavesStopLoadingAndReportTheFailure() {
        val state = GlobalContext.get().get<FlowViewModel>().stateFlow.value as AppState
        val save = UpdateApplianceLocation(LocationEntity(59.3, 18.1, 5.0))
        // Without a selected appliance, both load and save emit nothing and send no effect.
        assertEquals(emptyList<Any>(), run(state, AddressLocationLoadAction()))
        assertEquals(emptyList<Any>(), run(state, save))

        val core = state.coreState
        val selected = state.copy(coreState = core.copy(applianceListState = core.applianceListState.copy(selectedApplianceId = "A1")))
        // With appliance A1 selected, the failed load stops the loading and reports the address as
        // a dash; the failed save only stops the loading.
        assertEquals(listOf<Any>(StopLocationLoading, ApplianceAddressGeocoded("-")), run(selected, AddressLocationLoadAction()))
        assertEquals(listOf<Any>(StopLocationLoading), run(selected, save))
        // Each failure also sent one effect, the load's first and the save's second.
        assertEquals(
            listOf(StatusMessage.LOAD_FAILED, StatusMessage.SAVE_FAILED),
            effects.replayCache.map { (it as ApplianceLocationEffect).resultType },
        )
    }

    @Test
    fun theNearestStationIsLookedUpOnlyForAUserAndAnUnansweredLookupIsAnUnavailableService() {
        val state = GlobalContext.get().get<FlowViewModel>().stateFlow.value as AppState
        assertEquals(emptyList<Any>(), run(state, NearestOaqStationLookupAction()))

        val core = state.coreState
        // With user U1, the unanswered lookup reports no station with a service-unavailable
        // result, then a dash address.
        val user = state.copy(coreState = core.copy(accountState = core.accountState.copy(userId = "U1")))
        assertEquals(
            listOf<Any>(NearestMonitoringStationLoaded(null, ResultCode.SERVICE_UNAVAILABLE), OAQAddressGeocoded("-")),
            run(user, NearestOaqStationLookupAction()),
        )
    }
}
