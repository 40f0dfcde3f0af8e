package app.sync4

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DialogHost's effect (in the compiled form of a suspend block, CoroutineScope and continuation):
 * every entry whose transition is in progress ([transitionsState]) and that is neither on the
 * [navigator]'s back stack nor a dialog still leaving ([dialogsInTransition]) finishes its
 * transition. It runs through without suspending.
 */
class DialogTransitionEffect(
    private val transitionsState: State<*>,
    private val navigator: SyncScreen,
    private val dialogsInTransition: SnapshotStateList<NavBackStackEntry>,
    @Suppress("unused") private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val transitions = transitionsState.value as? Set<*> ?: return Unit
        for (item in transitions) {
            val entry = item as? NavBackStackEntry ?: continue
            if (!navigator.backStack.value.contains(entry) && !dialogsInTransition.contains(entry)) {
                navigator.onTransitionComplete(entry)
            }
        }
        return Unit
    }
}
