/*
 * Keeps one oven cavity's food probe screen state in a Compose MutableState, starting in loading.
 * Callers make a loaded state with buildState and must assign it to uiState themselves. The
 * options list comes from an injected ProbeOptionsBuilder, whose default always gives an empty
 * list.
 */
package foodprobe.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import oven.model.OvenProgramRef
import oven.model.ProbeProgramEntry

/** Builds the options of the food probe program chosen (none: no options). */
fun interface ProbeOptionsBuilder {
    /**
     * selected is null when no probe program is chosen; the result becomes FoodProbeState.options.
     */
    fun build(applianceId: String, selected: ProbeProgramEntry?, currentProgram: OvenProgramRef, probeMode: Any?): List<Any?>
}

/** The food probe screen. */
data class FoodProbeState(
    val isLoading: Boolean = true,
    val isTemperatureSet: Boolean = false,
    val programs: List<ProbeProgramEntry> = emptyList(),
    val options: List<Any?> = emptyList(),
    val targetTemperature: Int? = null,
    val currentProgram: OvenProgramRef? = null,
    val isProbeInserted: Boolean = false,
    val hasProbe: Boolean = false,
    val applianceName: String = "",
)

/** The food probe screen of one cavity of an oven. */
class FoodProbeViewModel(
    val applianceId: String,
    val cavityId: String?,
    val optionsBuilder: ProbeOptionsBuilder = ProbeOptionsBuilder { _, _, _, _ -> emptyList() },
) : ViewModel() {
    // Starts as FoodProbeState(), with isLoading true and empty lists. Composables reading it
    // recompose when a new state object is assigned.
    val uiState: MutableState<FoodProbeState> = mutableStateOf(FoodProbeState())

    /** The oven's capabilities and probe mode, as last loaded. */
    var capabilities: Any? = null
    var probeMode: Any? = null

    // Returns a snapshot of the current value; a later assignment to uiState does not change the
    // object already returned.
    fun currentState(): FoodProbeState = uiState.value

    // Always sets isLoading to false. It requires a non-null currentProgram even though the state
    // field is nullable, and returns the new state without storing it in uiState.
    fun buildState(
        isTemperatureSet: Boolean,
        programs: List<ProbeProgramEntry>,
        options: List<Any?>,
        targetTemperature: Int?,
        currentProgram: OvenProgramRef,
        isProbeInserted: Boolean,
        hasProbe: Boolean,
        applianceName: String,
    ): FoodProbeState = FoodProbeState(
        isLoading = false,
        isTemperatureSet = isTemperatureSet,
        programs = programs,
        options = options,
        targetTemperature = targetTemperature,
        currentProgram = currentProgram,
        isProbeInserted = isProbeInserted,
        hasProbe = hasProbe,
        applianceName = applianceName,
    )
}
