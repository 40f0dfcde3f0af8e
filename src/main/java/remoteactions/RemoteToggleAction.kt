package remoteactions

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import remotecontrol.RemoteViewModel

/**
 * The merged switch handler class of the robot remote: [kind] 1 (the mute switch) keeps the new
 * value in [mutedState] and in the [remote] view model. [viewModel] is the screen's store.
 */
class RemoteToggleAction(
    private val viewModel: ActionViewModel,
    private val remote: RemoteViewModel,
    private val mutedState: MutableState<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Boolean) {
        when (kind) {
            1 -> {
                (mutedState as MutableState<Any?>).value = value
                remote.muted = value
            }
            else -> {
                (mutedState as MutableState<Any?>).value = value
                remote.muted = value
            }
        }
    }
}
