package app.events

import app.onboarding.ScreenId
import app.viewmodel2.FlowViewModel

/**
 * The context one screen's view model is built on: the id of the screen and the app store whose
 * state it shows and to which it dispatches, and the screen's lifecycle calls, which the view
 * models (app.appliance.viewmodel.BaseEventViewModel and its subclasses) forward here.
 *
 * An interface: the screen use cases implement it (app.store2.ProbeUseCases through
 * app.screens2.TaskScreens, built as ProbeUseCases(ScreenId, store, kind) and reached under the
 * names ScreenUseCases, DeleteViewModel and app.animation.ProbeUseCases), and
 * app.effects.EffectHandler lists it beside its superclass.
 */
interface ComposeContext : LifecycleCallbacks {
    val id: ScreenId
    val store: FlowViewModel

    /**
     * The store, under the name the appliance view models collect its state by
     * (`eventDataStore.stateFlow`).
     */
    val eventDataStore: FlowViewModel
        get() = store

    /** The store, under the name the appliance view models post their navigation events by. */
    val eventQueue: FlowViewModel
        get() = store

    /**
     * Hands a one-off [effect] of the screen's view model to the store, which sends it on to the
     * screens; true once it is handed on.
     */
    fun sendEvent(effect: Any): Boolean {
        store.dispatch(effect)
        return true
    }

    /** Called when the screen comes into view; a screen with nothing to do there keeps this. */
    fun onScreenEnter() {}

    /** Called when the screen leaves the view; a screen with nothing to do there keeps this. */
    fun onScreenExit() {}
}
