package probe

import app.care.debugmenu.AppState
import app.linkedmodel.DeeplinkUrl
import app.onboarding.ScreenId
import app.onboarding.ScreenState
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

    /**
     * The screen's state as this delegate gives it from the store's [state]: for the linked services
     * (kind 10) the services of its voice settings (voicestate.VoiceSettingsState.galbeVel), one link
     * each; none for the other kinds.
     */
    fun screenState(state: AppState): ScreenState? = if (kind != 10) null else ScreenState(
        DeeplinkUrl(voicestate.VoiceSettingsState.of(state).galbeVel.items.map { it.provider.name }),
        id = ScreenId.LINKED_SERVICES,
    )
}

/** One element of a probe screen ([kind]) switched to [checked]; dispatched to the app store. */
data class ElementChanged(val kind: Int, val id: ElementId, val checked: Boolean)
