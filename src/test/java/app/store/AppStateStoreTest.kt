/*
 * Checks that the store from the Koin graph and a newly built FeedNotifications share one
 * appliance registry. assertSame needs the same instance; equal copies would fail.
 */
package app.store

import app.analytics4.FeedNotifications
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The feed's events (FeedNotifications, with OneApp's Koin) read the appliances from the app's state store. */
@RunWith(RobolectricTestRunner::class)
class AppStateStoreTest {

    /**
     * Koin is stopped after each test so the next one does not inherit this test's graph.
     */
    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun theFeedReadsTheAppliancesOfTheAppsState() {
        val state = KoinPlatform.getKoin().get<FlowViewModel>().getState() as AppState
        assertSame(state.applianceState.registry, FeedNotifications().applianceRepository)
    }
}
