package Dz

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import app.sync4.SyncScreen

/**
 * A disposable effect keyed on a dialog's back stack entry (kind 7, app.sync4.DialogLambda kind 0):
 * when the dialog leaves the composition, [entry] is no longer a dialog in transition
 * ([dialogsInTransition]) and the [navigator] completes its transition.
 */
class g(
    private val dialogsInTransition: SnapshotStateList<NavBackStackEntry>,
    private val entry: NavBackStackEntry,
    private val navigator: SyncScreen,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            dialogsInTransition.remove(entry)
            navigator.onTransitionComplete(entry)
        }
    }
}
