package widgets

import androidx.compose.runtime.MutableState

/** Shows or hides the location permission's rationale dialog, whose shown flag is [state]. */
object LocationDialogs {
    fun show(state: MutableState<*>, shown: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = shown
    }
}
