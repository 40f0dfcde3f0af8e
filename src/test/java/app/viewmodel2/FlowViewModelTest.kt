package app.viewmodel2

import app.care.debugmenu.AppState
import app.feed3.FeedRetry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The app store as the app builds it (OneApp starts Koin with the app's modules): an action that a
 * slice reducer handles changes the store's state. FeedRetry, which MainActivity dispatches at
 * start, sets the feed loading.
 */
@RunWith(RobolectricTestRunner::class)
class FlowViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun dispatchedActionIsReducedIntoTheState() = runBlocking {
        AndroidKeyStoreForTests.install()
        val store = GlobalContext.get().get<FlowViewModel>()
        assertFalse((store.getState() as AppState).feedState.progress)
        store.dispatch(FeedRetry.instance)
        val state = withTimeout(5_000) { store.state.first { (it as AppState).feedState.progress } } as AppState
        assertTrue(state.feedState.progress)
        assertFalse(state.feedState.feedFetched)
    }
}
