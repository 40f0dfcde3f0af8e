/*
 * One test dispatches AddMockApi and then RemoveMockApi to the store that Koin provides, and polls
 * the AppState's mockedApis after each dispatch. It also checks the ListenerRegistry's list for
 * the same api object.
 */
package app.care.debugmenu

import app.connectivity2.ListenerRegistry
import app.viewmodel2.FlowViewModel
import connectivity.MockApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/**
 * The debug menu's mock actions through the app store as OneApp's Koin builds it: a mocked API is
 * kept in the mock store and shows in the app state until it is removed.
 */
@RunWith(RobolectricTestRunner::class)
class MockEffectHandlerTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * This polls for up to five seconds, idling the main looper every 10 ms, and returns the last
     * list whether or not until was met, so a timeout surfaces as a failed assertion rather than a
     * hang.
     */
    private fun mockedApis(store: FlowViewModel, until: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 5_000
        while (!until((store.state.value as AppState).mockedApis) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return (store.state.value as AppState).mockedApis
    }

    @Test
    fun aMockedApiShowsInTheAppStateUntilItIsRemoved() {
        val koin = KoinPlatform.getKoin()
        val store = koin.get<FlowViewModel>()
        val api = MockApi()

        store.dispatch(AddMockApi(api))
        // The app state holds the api's toString text, while the registry below holds the object
        // itself.
        assertEquals(listOf(api.toString()), mockedApis(store) { it.isNotEmpty() })
        assertEquals(listOf<Any>(api), koin.get<ListenerRegistry>().mockedApis)

        store.dispatch(RemoveMockApi(api))
        assertTrue(mockedApis(store) { it.isEmpty() }.isEmpty())
        assertTrue(koin.get<ListenerRegistry>().mockedApis.isEmpty())
    }
}
