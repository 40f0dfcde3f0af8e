package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * The dispose step of a DisposableEffect (merged lambda class: [kind] picks the one; app/account/StateSetter).
 * Kind 5 removes the observer [second] from the lifecycle [first] that the effect added it to; kind 10
 * has nothing to undo (its effect only reads the two states).
 */
class EffectDisposer(
    private val kind: Int,
    private val first: Any?,
    private val second: Any? = null,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            5 -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
            else -> Unit
        }
    }
}
