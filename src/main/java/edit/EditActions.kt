package edit

import androidx.compose.runtime.State

/** What an edit screen's Done button does; the screen that owns the edit gives it. */
fun interface EditActions {
    fun onDone(state: EditState, visible: State<Boolean>)
}
