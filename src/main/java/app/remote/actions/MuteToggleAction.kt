package app.remote.actions

import androidx.compose.runtime.MutableState

/** The robot's mute switch (kind 0): keeps the switch's new value in [mutedState]. */
class MuteToggleAction(
    private val controller: Any?,
    private val applianceId: String,
    private val mutedState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (mutedState as MutableState<Any?>).value = value as Boolean
    }
}
