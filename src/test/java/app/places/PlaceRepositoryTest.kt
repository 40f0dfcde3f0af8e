/*
 * Runs PlaceRepository, resolved from the global Koin context, against a local HTTP server rule
 * and checks the actions it collects and the messages it emits. Both tests pass a plain
 * FlowCollector that appends to a list and a replaying MutableSharedFlow, so everything sent can
 * be read afterwards without a live collector. The first test loads the one served place; the
 * second deletes a place the server does not list and checks the request that reached it.
 */
package app.places

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import geojson.Place
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * The places repository as the app's Koin builds it (OneApp's start), against the cloud's stand-in
 * server holding one place of the user at the routine service's places path.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceRepositoryTest {

    @get:Rule
    val cloud = CloudStandIn.json(
        """{"paths": {"/routine/api/v1/places": [{"type": "Feature",
            "geometry": {"type": "Point", "coordinates": [13.4, 52.5]},
            "properties": {"placeId": "p-1", "userId": "u-1", "name": "Home", "description": "Berlin"}}]}}""",
    )

    @After
    fun stop() = stopKoin()

    private fun repository(): PlaceRepository {
        AndroidKeyStoreForTests.install()
        return GlobalContext.get().get()
    }

    /**
     * Casts the shared view model's current state; any other state type throws ClassCastException.
     */
    private fun appState(): AppState = GlobalContext.get().get<FlowViewModel>().state.value as AppState

    @Test
    fun theUsersPlacesLoadFromTheCloudAndTheSuccessMessageFollows() = runBlocking {
        val actions = mutableListOf<Any>()
        // With replay 4, each emitted message stays in replayCache even though nothing collects
        // the flow.
        val messages = MutableSharedFlow<ApplianceCommand>(replay = 4)
        repository().loadPlaces(appState(), FlowCollector { actions += it }, messages, VolumeUnit.PLACE_UPDATED)

        // GeoJSON puts longitude first, so the served [13.4, 52.5] appears in Location as 52.5
        // then 13.4.
        val home = Place("p-1", Place.Details("Home", "Berlin"), Place.Location("", 52.5, 13.4))
        assertEquals(listOf(PlacesChanged(listOf(home)), ApplianceDisconnect(listOf(home))), actions)
        assertEquals(listOf(VolumeUnit.PLACE_UPDATED), messages.replayCache.map { it.unit })
    }

    @Test
    fun aPlaceThatTheCloudDoesNotHoldCannotBeDeletedAndTheErrorIsShown() = runBlocking {
        val actions = mutableListOf<Any>()
        val messages = MutableSharedFlow<ApplianceCommand>(replay = 4)
        val state = appState().let { it.copy(placesState = it.placesState.copy(pendingPlace = Place(id = "no-such"))) }
        repository().deletePlace(FlowCollector { actions += it }, messages, state)

        assertTrue(actions.isEmpty())
        assertEquals(listOf(VolumeUnit.PLACE_NOT_DELETED), messages.replayCache.map { it.unit })
        // The request was still sent, once, to the place's path.
        assertEquals("DELETE", cloud.server.receivedAt("/routine/api/v1/places/no-such").single().method)
    }
}
