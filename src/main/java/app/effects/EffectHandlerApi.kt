package app.effects

import composecontext.DefaultState
import composecontext.StateHolder
import effect.Effect
import elements.ElementId

/**
 * What a screen's effect handler offers its view model: the holder of the screen's state and its
 * default, the change of a toggled element ([apply]: its id, the old and the new value), and
 * whether it takes an effect ([handleEffect]; false leaves it to other handlers).
 */
interface EffectHandlerApi {
    val stateHolder: StateHolder
    val defaultState: DefaultState

    fun apply(id: ElementId, old: Boolean, new: Boolean)

    fun handleEffect(effect: Effect): Boolean
}
