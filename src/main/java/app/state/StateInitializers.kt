package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** First values of saveable states; [kind] 14: a folded (false) expanded flag. */
class StateInitializers(val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = when (kind) {
        14 -> mutableStateOf(false)
        else -> mutableStateOf(false)
    }
}
