package app.device

import androidx.compose.runtime.MutableState
import app.device.model.DeviceScreenState
import app.device.viewmodel.DeviceViewModel

/**
 * A callback of a device's screen header bound to its view model, [screenState] and the header's
 * [expanded] flag; [kind] 0: a setting change made in the header goes to the store as the action it
 * is, and the header folds.
 */
class DeviceCallbacks(
    val viewModel: DeviceViewModel,
    val screenState: DeviceScreenState,
    val expanded: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(change: Any?) {
        when (kind) {
            0 -> {
                if (change != null) viewModel.dispatch(change)
                expanded.value = false
            }
        }
    }
}
