package app.refresh

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.actions2.ActionViewModel
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.logging4.ThrottledLogger
import app.ui10.AppContextHolder
import app.verifyemail.VerifyEmailAction
import app.verifyemail.VerifyEmailSuccess
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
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
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/**
 * The e-mail verification buttons' callback (and the SendNameEvent / SendFlagEvent coroutines it
 * launches): the argument order picks the event sent to the app's store through the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchActionTest {

    private lateinit var store: FlowViewModel
    private lateinit var viewModel: ActionViewModel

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
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun viewModelBeforeStateSendsTheTypedAddress() = runBlocking {
        val email = mutableStateOf("ann@example.com")
        val received = async { store.events.first() }
        store.events.subscriptionCount.first { it == 1 }
        LaunchAction(this, viewModel, email).invoke()
        assertEquals(VerifyEmailAction("ann@example.com"), received.await())
    }

    @Test
    fun stateBeforeViewModelRaisesTheFlagAndReportsSuccess() = runBlocking {
        val verified = mutableStateOf(false)
        val received = async { store.events.first() }
        store.events.subscriptionCount.first { it == 1 }
        LaunchAction(this, verified, viewModel).invoke()
        assertEquals(VerifyEmailSuccess, received.await())
        assertEquals(true, verified.value)
    }
}
