package H0

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

/**
 * What a disposable effect undoes when it leaves the composition, by [kind]; kind 3 (the dialog
 * host's entry observer, app.sync4.DialogCallback kind 0) takes the observer [second] off the back
 * stack entry [first]'s lifecycle.
 */
class DisposableEffectUndo(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (first as NavBackStackEntry).lifecycle.removeObserver(second as LifecycleObserver)
        }
    }
}
