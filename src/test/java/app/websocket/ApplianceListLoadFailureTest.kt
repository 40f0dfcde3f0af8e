package app.websocket

import app.care.debugmenu.AppState
import app.core2.ApplicationDependencies
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The appliance list's load when it fails (app.websocket.loadApplianceHeader through the store's core
 * handler): the loader reports the list's error header and the failure and hands no list, so the
 * store keeps no list and the home's next load (on resume, or when its list is idle) asks afresh.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceListLoadFailureTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aFailedLoadReportsTheErrorAndKeepsNoList() = runBlocking {
        val koin = KoinPlatform.getKoin()
        val store = koin.get<FlowViewModel>()
        val start = store.getState() as AppState
        // The store counts the user as signed in, but the session holds no token: the list cannot be read.
        val state = start.copy(coreState = start.coreState.copy(authState = start.coreState.authState.copy(userIsAuthenticated = true)))

        val emitted = koin.get<ApplicationDependencies>().handle(state, LoadAppliances(true), MutableSharedFlow()).toList()

        assertEquals(2, emitted.size)
        assertEquals(false, (emitted[0] as ApplianceStateUpdate).flag)
        assertTrue((emitted[0] as ApplianceStateUpdate).textKey!!.contains("Error_Appliance_Unknown_Header"))
        assertEquals("getAppliances failed", (emitted[1] as ExceptionEvent).exception.message)
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances").isEmpty())
        val after = emitted.fold(state) { s, action -> store.repository.reduce(s, action as Action2) as AppState }
        assertNull(after.coreState.applianceListState.appliances)
    }
}
