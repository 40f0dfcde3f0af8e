package app.appliance.viewmodel

import app.events.ComposeContext
import app.events.EffectSink
import app.uieffect.UiEffect
import org.koin.core.component.KoinComponent as Deserializer
import app.receivers.EffectReceiver
import app.di4.ServiceFactory
import app.dispatch.ActionDispatcher
import org.koin.core.Koin as HealthState
import app.screens2.SettingsScreens3
import androidx.lifecycle.Lifecycle
import app.connectivity2.LabelResolver
import app.effect.PendingEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Base for appliance view models; effects are sent to and collected from the ComposeContext given
 * at construction.
 */
abstract class LifecycleEventViewModel(val eventHandler: ComposeContext) : ViewModel(), EffectSink, Deserializer {

    var eventReceiver: UiEffect? = null
    var state: EffectReceiver? = null
    var lastEvent: Lifecycle.Event = Lifecycle.Event.ON_ANY
    /**
     * Built on first access only, and synchronized so concurrent first reads create a single
     * instance.
     */
    val activeFlags = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(this, 23))

    /** The last lifecycle event the screen passed ([lastEvent]). */
    var lifecycleState: Lifecycle.Event
        get() = lastEvent
        set(value) {
            lastEvent = value
        }

    /** An effect that came while the screen was not resumed; replayed on ON_RESUME. */
    var lastEffect: PendingEffect? = null

    /** The receiver of the screen's effects ([state]). */
    val stateHolder: EffectReceiver? get() = state

    /** The screen's ComposeContext ([eventHandler]). */
    val screenContext: ComposeContext get() = eventHandler

    /** The lazily resolved label resolver ([activeFlags], ServiceFactory kind 23). */
    @Suppress("UNCHECKED_CAST")
    val payoffLabelResolver: Lazy<LabelResolver> get() = activeFlags as Lazy<LabelResolver>

    /** Every pending effect is this screen's. */
    fun shouldHandle(effect: PendingEffect): Boolean = true

    init {
        // Effect collection is tied to viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            eventHandler.eventDataStore.effectFlow.collect(ActionDispatcher(11, this@LifecycleEventViewModel))
        }
    }

    /**
     * Returns whatever the ComposeContext reports for this effect.
     */
    final override fun sendEvent(effect: UiEffect): Boolean = eventHandler.sendEvent(effect)
    final override fun getKoin(): HealthState = SettingsScreens3.koin
}
