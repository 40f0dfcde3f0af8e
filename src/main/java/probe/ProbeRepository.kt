package probe

import app.viewmodel2.FlowViewModel
import composecontext.StateHolder
import elements.ElementId
import state.ApplianceStateChange

/**
 * The screen delegate that works on the app [store] for one screen (app.store2.ProbeUseCases picks
 * one per variant, [kind] 0-11; app.effects.EffectHandler holds kind 12): it hands the changes of
 * the screen's elements on to the store.
 */
class ProbeRepository(override val store: FlowViewModel, val kind: Int) : ApplianceStateChange(store), StateHolder {

    /** The element [id] of this screen changed from [old] to [new]: the store gets the change. */
    fun apply(id: ElementId, old: Boolean, new: Boolean) {
        if (old != new) store.dispatch(ElementChanged(kind, id, new))
    }
}

/** One element of a probe screen ([kind]) switched to [checked]; dispatched to the app store. */
data class ElementChanged(val kind: Int, val id: ElementId, val checked: Boolean)
