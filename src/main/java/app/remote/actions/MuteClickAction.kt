package app.remote.actions

import androidx.compose.runtime.MutableState

/** A tap on the robot's mute row (kind 1): turns the mute over in [mutedState]. */
class MuteClickAction(
    private val controller: Any?,
    private val applianceId: String,
    private val mutedState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = mutedState as MutableState<Any?>
        state.value = state.value != true
    }
}
