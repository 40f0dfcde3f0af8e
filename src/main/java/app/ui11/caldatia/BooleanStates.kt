package app.ui11.caldatia

import androidx.compose.runtime.State

/** Reads of the Boolean states that screens keep. */
object BooleanStates {
    /** Whether [state] holds true. */
    @JvmStatic
    fun isTrue(state: State<Boolean>): Boolean = state.value
}
