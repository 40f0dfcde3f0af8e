/*
 * Links a store and an action session to a navigator. Effects observed from the store and session
 * are collected into navigator effects inside the given coroutine scope.
 */
package app.recipedetails

import collectors.NavigatorEffect
import effects.EffectLambda
import lists.Store
import kotlinx.coroutines.CoroutineScope as TaskScope
import uistate.ActionChannel
import uistate.StateFactory
import uistate.ValueHolder

class EffectLauncher(
    val store: Store,
    val session: ActionChannel,
    val navigator: ValueHolder,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        StateFactory.observe(EffectLambda(3, store, session)).collect(NavigatorEffect(3, navigator))
    }
}
