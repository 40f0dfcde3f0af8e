package devicedetails

import devicestatus.DeviceConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** How the device details are shown. */
enum class DeviceDetailsMode {
    VIEW,
    EDIT,
}

/** Whether the device details are loading. */
class LoadState(val isLoading: Boolean)

/** The device details: load state, connection and the sections of label/value rows. */
class DeviceDetailsState(
    val loadState: LoadState,
    val connection: DeviceConnection?,
    val sections: List<Pair<String, String>>,
)

/** The device details' view model: the last action taken and the last value submitted. */
class DeviceDetailsViewModel : androidx.lifecycle.ViewModel() {
    private val action = MutableStateFlow<Any?>(null)
    private val submitted = MutableStateFlow<Any?>(null)

    val lastAction: StateFlow<Any?> get() = action
    val lastSubmitted: StateFlow<Any?> get() = submitted

    fun onAction(value: Any?) {
        action.value = value
    }

    fun submit(value: Any?) {
        submitted.value = value
    }
}

/** The device details' action callback (kind 3): hands each action to the view model. */
class DeviceDetailsAction(private val viewModel: DeviceDetailsViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.onAction(value)
    }
}
