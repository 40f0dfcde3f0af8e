package app.about

import android.app.Application
import android.content.Context
import app.account2.SetLegalItem
import app.actions2.ActionViewModel
import app.codec.Uuid
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.logging4.ThrottledLogger
import app.ui10.AppContextHolder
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

/** A legal item's switch on the about screens sends the item's new acceptance to the account store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountActionHandlerTest {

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
    fun theSwitchSendsTheItemWithItsAcceptanceAndOptIn() = runBlocking {
        val id = Uuid(1L, 2L)
        val received = async { store.events.first() }
        store.events.subscriptionCount.first { it == 1 }
        AccountActionHandler(viewModel, 0).invoke(id, true, false)
        assertEquals(SetLegalItem(id, true, false), received.await())
    }
}
