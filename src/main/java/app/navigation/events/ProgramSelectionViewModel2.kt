package app.navigation.events

import androidx.lifecycle.ViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import appliance.oven.Doneness
import appliance.oven.FanFunction
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The program selection of a food probe program in the shape app/zone/TapEventRouter.kt (kind 1)
 * uses: the [programs] of the cavity, the protein picked ([proteinKey]), the doneness and the
 * temperature levels it offers, and the screen's [state]. [initialValues] are the values the screen
 * opened with, null where it opened with none.
 */
class ProgramSelectionViewModel2(
    private val programs: List<FanFunction>,
    val proteinKey: String?,
    var initialValues: InitiallySetValues?,
    private val labels: LabelResolver = LabelResolver(),
) : ViewModel() {
    var doneness: Doneness = initialValues?.doneness ?: Doneness.RARE

    /** The temperatures offered for [doneness], and the one picked (null where none is offered). */
    var levels: List<Int> = emptyList()
    var selectedLevel: Int? = initialValues?.targetTemperature

    val state = MutableStateFlow(ProgramSelectionUiState(isEnabled = initialValues?.steamOn ?: false))

    fun currentState(): ProgramSelectionUiState = state.value

    /**
     * The temperatures of the first program that cooks to [doneness]. Where [byDoneness] is false,
     * or some program has no doneness (the programs are not split by doneness), the first program's.
     */
    fun levelsFor(doneness: Doneness, byDoneness: Boolean): List<Int> {
        val splitByDoneness = byDoneness && programs.all { it.doneness != null }
        val kept = if (splitByDoneness) programs.filter { it.doneness == doneness } else programs
        return kept.firstOrNull()?.temperatures.orEmpty()
    }

    /** [levels] as the screen shows them (degrees). */
    fun servingsFor(levels: List<Int>): List<String> =
        levels.map { labels.getFormattedString(Keys.of("Temp_DegreesOnly"), it.toString()) }
}
