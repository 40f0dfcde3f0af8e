package app.effects

import app.events.ComposeContext
import composecontext.DefaultState
import composecontext.StateHolder
import app.consent.text.ConsentTextProvider2 as ConsentTextProvider
import effect.Effect
import effect.ScreenEffect
import elements.ElementId
import app.viewmodel2.FlowViewModel
import probe.ProbeRepository
import reaction.ReactionEffect
import app.onboarding.ScreenId
import app.screens2.TaskScreens
import screen.ComposeStateHolder

/**
 * Effect handler of a screen; kind 0 also accepts reaction effects.
 */
class EffectHandler(
    override val id: ScreenId,
    override val store: FlowViewModel,
    private val kind: Int
) : TaskScreens(), ComposeContext, EffectHandlerApi {

    /**
     * The probe is built over the same store the handler exposes, so element changes routed
     * through apply land in that store's state.
     */
    private val probe = ProbeRepository(store, 12)
    override val stateHolder: StateHolder get() = probe
    override val defaultState: DefaultState = ConsentTextProvider(id)

    override fun apply(id: ElementId, old: Boolean, new: Boolean) {
        probe.apply(id, old, new)
    }

    /** The screen's lifecycle holder: this handler keeps no lifecycle state of its own. */
    private val lifecycleHolder = ComposeStateHolder()

    override fun stateHolder(): ComposeStateHolder = lifecycleHolder

    /** A toggle item changed (ToggleListener): the same as [apply]. */
    fun handleItemChanged(id: ElementId, old: Boolean, new: Boolean) {
        apply(id, old, new)
    }

    /**
     * Kind 0 accepts both screen and reaction effects; every other kind accepts screen effects
     * only, and a false result leaves the effect to other handlers.
     */
    override fun handleEffect(effect: Effect): Boolean {
        return when (kind) {
            0 -> effect is ScreenEffect || effect is ReactionEffect
            else -> effect is ScreenEffect
        }
    }
}
