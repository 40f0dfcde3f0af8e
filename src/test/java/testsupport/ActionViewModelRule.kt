package testsupport

import app.actions2.ActionViewModel
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.logging4.ThrottledLogger
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * The screens' [ActionViewModel] over a bare store (a [FlowViewModel] with no slice and no middleware),
 * with the app's context set and in Koin ([AppContextKoin]), for the tests of the callbacks that hand an
 * action to the view model. As a JUnit rule (`@get:Rule val actions = ActionViewModelRule()`) it builds them before the test
 * and stops Koin after it. [onRefresh] runs on each refresh that the view model asks of its monitor.
 */
class ActionViewModelRule(private val onRefresh: () -> Unit = {}) : AppContextKoin() {

    lateinit var store: FlowViewModel
        private set
    lateinit var viewModel: ActionViewModel
        private set

    override fun before() {
        super.before()
        store = FlowViewModel(reducers.CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(DatadogLogger()))
        val monitor = object : TrackingMarker {
            override fun start() {}
            override suspend fun refresh() { onRefresh() }
        }
        viewModel = ActionViewModel(store, ScheduledWorkHolder(CacheManager(Json)), DatadogLogger(), monitor)
    }

    /** The first event that the store is sent while [action] runs (on the scope that waits for it). */
    fun eventOf(action: CoroutineScope.() -> Unit): Any = runBlocking {
        val received = async { store.events.first() }
        store.events.subscriptionCount.first { it == 1 }
        action()
        received.await()
    }
}
