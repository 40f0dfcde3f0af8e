package app.ui11

import androidx.compose.runtime.MutableState

/** Whether the flag that [state] holds is set (a state that holds no Boolean counts as not set). */
fun readFlag(state: MutableState<*>): Boolean = state.value as? Boolean ?: false
