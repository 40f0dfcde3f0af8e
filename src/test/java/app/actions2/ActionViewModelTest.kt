package app.actions2

import android.app.Application
import android.content.Context
import android.os.Looper
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.logging4.ThrottledLogger
import app.ui10.AppContextHolder
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import closing.CloseEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/** The screens' view model: a refresh request asks the connectivity monitor again; actions go to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionViewModelTest {

    private lateinit var store: FlowViewModel
    private lateinit var viewModel: ActionViewModel
    private var refreshes = 0

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        store = FlowViewModel(reducers.CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(DatadogLogger()))
        val monitor = object : TrackingMarker {
            override fun start() {}
            override suspend fun refresh() { refreshes++ }
        }
        viewModel = ActionViewModel(store, ScheduledWorkHolder(CacheManager(Json)), DatadogLogger(), monitor)
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun eachRequestRunsOneRefreshOfTheMonitor() {
        viewModel.launchRequest()
        viewModel.launchRequest()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, refreshes)
    }

    @Test
    fun anActionGoesToTheStoreAsAnEffectForTheScreens() = runBlocking {
        val received = async { store.effects.first() }
        store.effects.subscriptionCount.first { it == 1 }
        viewModel.onAction(CloseEvent)
        assertEquals(CloseEvent, received.await())
    }
}
