package app.actions

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import app.actions2.ActionViewModel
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
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/** The close button (kind 0): the close event goes out only when the flag it watches is set; the screen is left either way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickActionTest {

    private lateinit var store: FlowViewModel
    private lateinit var viewModel: ActionViewModel
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        store = FlowViewModel(reducers.CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(DatadogLogger()))
        val monitor = object : TrackingMarker {
            override fun start() {}
            override suspend fun refresh() {}
        }
        viewModel = ActionViewModel(store, ScheduledWorkHolder(CacheManager(Json)), DatadogLogger(), monitor)
        nav = NavController(app)
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun closingSendsTheCloseEventOnlyWhenTheFlagIsSet() = runBlocking {
        val received = async { withTimeoutOrNull(2_000) { store.effects.first() } }
        store.effects.subscriptionCount.first { it == 1 }
        ClickAction(viewModel, nav, mutableStateOf(true)).invoke()
        assertEquals(CloseEvent, received.await())

        val none = async { withTimeoutOrNull(500) { store.effects.first() } }
        store.effects.subscriptionCount.first { it == 1 }
        ClickAction(viewModel, nav, mutableStateOf(false)).invoke()
        assertNull(none.await())
    }
}
