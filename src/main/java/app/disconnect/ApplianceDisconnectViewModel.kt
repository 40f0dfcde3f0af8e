package app.disconnect

import androidx.lifecycle.ViewModel
import app.connectivity2.LabelResolver
import appliance.oven.CavityPosition
import kotlinx.coroutines.flow.MutableStateFlow

/** The target temperatures a program allows: those valid for it in its phase, with or without the food probe. */
fun interface TemperatureProvider {
    fun validTemperatures(programId: String?, phase: Any?, program: Any?, hasFoodProbe: Boolean): List<Int>
}

/** The target temperature picker: the temperatures offered, their labels, and the one selected. */
data class TemperatureSelectionState(
    val isLoading: Boolean = true,
    val isManualSelection: Boolean = false,
    val selectedIndex: Int = 0,
    val applianceName: String = "",
    val isFoodProbeInserted: Boolean = false,
    val temperatures: List<Int> = emptyList(),
    val temperatureLabels: List<String> = emptyList(),
)

/**
 * The target temperature picker of an oven cavity ([cavityMode]) for the program [programId]: it
 * offers the temperatures [temperatureProvider] allows and preselects the one nearest the cavity's
 * current target ([defaultIndex]) until the user picks one.
 */
class ApplianceDisconnectViewModel(
    val cavityMode: CavityPosition,
    val programId: String?,
    val temperatureProvider: TemperatureProvider,
    val textFormatter: LabelResolver,
) : ViewModel() {
    val state: MutableStateFlow<TemperatureSelectionState> = MutableStateFlow(TemperatureSelectionState())

    fun viewState(): TemperatureSelectionState = state.value

    /** What the cavity reported last: its selected function, the appliance's type, whether it has a food probe. */
    var selectedFunction: Any? = null
    var applianceType: Any? = null
    var hasFoodProbe: Boolean = false

    /** The index of the temperature nearest the cavity's current target. */
    var defaultIndex: Int = 0
}
