package focusstate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Focus listeners chosen by [kind]. Kind 2: keeps whether the field has the focus in [current]
 * and marks [seen] once it has had it.
 */
class FocusStateLambda(
    val seen: MutableState<Any?>,
    val current: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            2 -> {
                val focused = (state as FocusState).isFocused
                if (focused) seen.value = true
                current.value = focused
            }
        }
    }
}
