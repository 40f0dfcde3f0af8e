package app.dispatch4

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.actions2.ActionViewModel
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.logging4.ThrottledLogger
import app.setup2.BarcodeResult
import app.setup2.ManualEntryResult
import app.setup2.SaveApplianceName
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

/** The setup screens' submit: a typed or scanned serial goes out as a scan or manual result, a name is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultEmitActionTest {

    private lateinit var store: FlowViewModel
    private lateinit var viewModel: ActionViewModel
    private val calls = mutableListOf<String>()
    private val keyboard = object : SoftwareKeyboardController {
        override fun show() = Unit
        override fun hide() { calls += "hide" }
    }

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

    private fun sent(action: ResultEmitAction): Any = runBlocking {
        val received = async { store.events.first() }
        store.events.subscriptionCount.first { it == 1 }
        action.invoke()
        received.await()
    }

    @Test
    fun aTwentyFourCharacterValueIsSentAsAScanAndOthersAsTyped() {
        val serial = "A".repeat(24)
        assertEquals(BarcodeResult(serial), sent(ResultEmitAction(viewModel, keyboard, mutableStateOf(serial))))
        assertEquals(ManualEntryResult("A".repeat(23)), sent(ResultEmitAction(viewModel, null, mutableStateOf("A".repeat(23)))))
        assertEquals(listOf("hide"), calls)
    }

    @Test
    fun theNameFormClosesTheKeyboardAndSavesTheName() {
        assertEquals(SaveApplianceName("Kitchen"), sent(ResultEmitAction(keyboard, viewModel, mutableStateOf("Kitchen"))))
        assertEquals(listOf("hide"), calls)
    }
}
