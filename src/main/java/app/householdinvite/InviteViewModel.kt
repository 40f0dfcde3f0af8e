package app.householdinvite

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The household invite screen's model: the last invite action taken, with its two values. */
class InviteViewModel : ViewModel() {
    val lastAction = mutableStateOf<Triple<Any?, Any?, Any?>?>(null)

    fun onInviteAction(action: Any?, first: Any?, second: Any?) {
        lastAction.value = Triple(action, first, second)
    }
}
