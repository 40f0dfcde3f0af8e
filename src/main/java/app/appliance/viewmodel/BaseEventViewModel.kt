package app.appliance.viewmodel

import app.events.ComposeContext
import app.events.EventSender
import app.events.LifecycleCallbacks
import kotlinx.coroutines.Job as SessionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import app.onboarding.ScreenState
import app.appliance.state2.ApplianceStateFactory
import org.koin.core.registry.ScopeRegistry
import app.dispatch.ActionDispatcher
import app.household.ui.NavigateBack
import app.initializers.StateInitializer
import app.onboarding.ScreenId
import app.screens2.SettingsScreens3
import androidx.lifecycle.viewModelScope
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.time.delay

/**
 * Lifecycle calls are forwarded to the shared ComposeContext; stop, destroy and pause first cancel
 * any pending debounce.
 */
abstract class BaseEventViewModel(eventHandler: ComposeContext) : LifecycleEventViewModel(eventHandler), LifecycleCallbacks, EventSender {
    val eventDataStore: MutableStateFlow<ScreenState>
    val dispatchFlow: MutableStateFlow<ScreenState>
    val receiver: ScreenId
    var pendingDebounce: SessionHelper? = null

    init {
        // Resolves the state factory from the root Koin scope before the default state is built.
        (SettingsScreens3.koin.scopeRegistry as ScopeRegistry).rootScope.get<ApplianceStateFactory>(ApplianceStateFactory::class, null, null)
        eventDataStore = MutableStateFlow(ApplianceStateFactory.createDefaultState(StateInitializer(21)))
        // Both names refer to the same holder, so a write through either is seen through the
        // other.
        dispatchFlow = eventDataStore
        receiver = eventHandler.id

        // The collector runs in viewModelScope and ends when the view model is cleared.
        viewModelScope.launch {
            val source = eventHandler.eventDataStore.stateFlow
            source.collect(ActionDispatcher(10, this@BaseEventViewModel))
        }
    }

    private fun restartDebounce() {
        pendingDebounce?.cancel()
        // runBlocking blocks the calling thread for 100 ms, so every lifecycle callback that calls
        // this waits that long before forwarding.
        runBlocking { delay(Duration.ofMillis(100L)) }
    }

    open fun sendDefaultEvent() {
        restartDebounce()
        eventHandler.eventQueue.dispatcher.post(NavigateBack(0))
    }

    /**
     * Start and resume are forwarded without cancelling the debounce.
     */
    final override fun onStart() = eventHandler.onStart()
    override fun onStop() {
        restartDebounce()
        eventHandler.onStop()
    }

    override fun onDestroy() {
        restartDebounce()
        eventHandler.onDestroy()
    }

    final override fun onPause() {
        restartDebounce()
        eventHandler.onPause()
    }

    final override fun onResume() = eventHandler.onResume()

    /** Forwards the screen's coming into view to the shared ComposeContext. */
    open fun onScreenEnter() = eventHandler.onScreenEnter()

    /** Forwards the screen's leaving the view to the shared ComposeContext. */
    open fun onScreenExit() = eventHandler.onScreenExit()
}
