/*
 * Checks ApplyZonesCoroutine, given a ZoneRequest for rvc-1, the store's current AppState and a
 * dependency from Koin. It must emit exactly one value, ZoneLoaded(null), into the flow it runs
 * in.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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

/** A robot's zones that load from the cloud end in the load's result, not in a failure. */
@RunWith(RobolectricTestRunner::class)
class ApplyZonesCoroutineTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun zonesThatLoadEndInTheResult() = runBlocking {
        // The cloud rule's server is given a one-zone list for PUT /load/rvc-1 before the
        // coroutine runs.
        cloud.server.keep("PUT", "/load/rvc-1", null, Json.parseToJsonElement("""[{"id": "z-1", "name": "Kitchen"}]"""))
        val state = KoinPlatform.getKoin().get<FlowViewModel>().getState() as AppState
        // The flow builder's collector is passed in as the emitter. toList gathers every value
        // emitted until the coroutine returns.
        val emitted = flow<Any?> { ApplyZonesCoroutine(this, ZoneRequest("rvc-1"), state, KoinPlatform.getKoin().get()) }.toList()
        assertEquals(listOf(ZoneLoaded(null)), emitted)
    }
}
