package app.settings4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.provider.Settings
import app.actions2.ActionViewModel
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.home.OpenSettingsAltEvent
import app.home.OpenSettingsEvent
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/**
 * The home screen's two settings links: each tells the app's store which link was used (through
 * the view model) and opens the system settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsOpenerTest {

    private lateinit var store: FlowViewModel
    private lateinit var viewModel: ActionViewModel
    private lateinit var activity: Activity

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
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun eachLinkReportsItselfAndOpensTheSystemSettings() = runBlocking {
        for ((kind, event) in listOf(0 to OpenSettingsEvent::class, 1 to OpenSettingsAltEvent::class)) {
            val received = async { store.events.first() }
            store.events.subscriptionCount.first { it == 1 }
            SettingsOpener(viewModel, activity, kind).invoke()
            assertTrue(event.isInstance(received.await()))
            assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        }
    }
}
