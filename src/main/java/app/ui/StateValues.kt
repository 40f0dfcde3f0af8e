package app.ui

import androidx.compose.runtime.State

/** Reads of the screens' Compose state holders. */
object StateValues {
    /** Whether [state] holds true (a state holding anything else, or nothing, reads as false). */
    @JvmStatic
    fun isTrue(state: State<*>): Boolean = state.value == true
}
