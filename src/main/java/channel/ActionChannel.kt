package channel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.RemoteMode

/**
 * The unit a remote mode is chosen for: the modes it offers ([modeOptions], [modeItems]), the mode
 * it runs now, the vehicle it belongs to and what it can show.
 */
class ActionChannel(
    val modeOptions: List<RemoteMode> = emptyList(),
    val currentMode: StateFlow<String?> = MutableStateFlow(null),
    val modeItems: List<RemoteMode> = modeOptions,
    val vehicle: Vehicle? = null,
    val capabilities: Capabilities? = null,
) {
    /** The vehicle of the unit, named by its [vin]. */
    class Vehicle(val vin: String?)

    /** What the unit can show: [showIcon] whether its mode icons are drawn. */
    class Capabilities(val showIcon: Boolean?)
}
