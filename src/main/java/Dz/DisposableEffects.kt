package Dz

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import app.sync4.SyncScreen

/**
 * Disposable effects, picked by [kind]:
 * - 7 (app.sync4.DialogLambda kind 0), keyed on a dialog's back stack entry: when the dialog
 *   leaves the composition, the entry ([second]) is no longer a dialog in transition ([first]) and
 *   the navigator ([third]) completes its transition.
 * - 8 (app.animation2.AnimatedContentLambda kind 0, AnimatedContent's item): when the item leaves
 *   the composition, its target state ([second]) is no longer among the visible ones ([first]) and
 *   the root scope ([third]) forgets its target size.
 */
class DisposableEffects(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            when (kind) {
                8 -> {
                    (first as MutableList<Any?>).remove(second)
                    (third as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(second)
                }
                else -> {
                    val entry = second as NavBackStackEntry
                    (first as SnapshotStateList<NavBackStackEntry>).remove(entry)
                    (third as SyncScreen).onTransitionComplete(entry)
                }
            }
        }
    }
}
