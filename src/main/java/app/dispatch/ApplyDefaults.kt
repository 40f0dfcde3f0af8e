package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Turns the hood of [target] off (its fan and light), in the view model's scope. */
class ApplyDefaults(
    val target: HoodViewModel,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.applyDefaults()
    }
}
