// Stands in for Compose animation's effect disposals, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package effects

import androidx.compose.runtime.DisposableEffectResult
import transition.SeekableTransition
import transition.TransitionAnimation
import transition.TransitionItem
import transition.TransitionRegistry

/** Undoes what an effect of kind [kind] added to [owner] (the item [item]) when the effect ends. */
class DisposeAction(val kind: Int, val owner: Any?, val item: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            6 -> {
                val registry = owner as TransitionRegistry
                registry.items.remove(item as TransitionItem)
                registry.activeState.value = registry.items.isNotEmpty()
            }
            7 -> (owner as SeekableTransition).children.remove(item)
            8 -> (owner as SeekableTransition).deferred.remove(item)
            9 -> (owner as SeekableTransition).animations.remove(item as TransitionAnimation)
            else -> Unit
        }
    }
}
