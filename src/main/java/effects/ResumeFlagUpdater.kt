package effects

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observers of the screens, told apart by [kind]. Kind 3: keeps
 * [state] true while the screen is resumed (set on ON_RESUME, cleared on ON_PAUSE).
 */
class ResumeFlagUpdater(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (kind != 3) return
        when (event) {
            Lifecycle.Event.ON_RESUME -> state.value = true
            Lifecycle.Event.ON_PAUSE -> state.value = false
            else -> Unit
        }
    }
}
