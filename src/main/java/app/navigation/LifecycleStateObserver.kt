package app.navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/**
 * A lifecycle observer of a screen's DisposableEffect (merged lambda class; app/account/StateSetter kind 7).
 * Kind 1 keeps the latest lifecycle event of the owner in [state].
 */
class LifecycleStateObserver(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> state.value = event
            else -> Unit
        }
    }
}
