package ovencard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** Formats a program's name for the card: its parts joined by the separator, upper case when asked. */
class ProgramLabelFormatter {
    fun format(text: String, separator: String, uppercase: Boolean): String {
        val joined = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(separator)
        return if (uppercase) joined.uppercase() else joined
    }
}

/** The oven card: the probe's temperature and target, the oven's name, the program label and whether it steams. */
data class OvenCardState(
    val probeTemperature: Int = 0,
    val targetTemperature: Int = 0,
    val name: String = "",
    val label: String = "",
    val isSteam: Boolean = false,
)

/** Where the oven card navigates: the route, whether it is still to be handled, and whether the card's screen is left. */
data class OvenCardNavigation(
    val route: String = "",
    val needsProcessing: Boolean = false,
    val popUp: Boolean = false,
)

/** The oven card of one cavity of an oven. */
class OvenCardViewModel(
    val applianceId: String,
    val cavityId: String?,
    val labelFormatter: ProgramLabelFormatter = ProgramLabelFormatter(),
) : ViewModel() {
    val uiState: MutableState<OvenCardState> = mutableStateOf(OvenCardState())

    val navigation: MutableState<OvenCardNavigation> = mutableStateOf(OvenCardNavigation())

    fun currentNavigation(): OvenCardNavigation = navigation.value

    fun buildState(probeTemperature: Int, targetTemperature: Int, name: String, label: String, isSteam: Boolean): OvenCardState =
        OvenCardState(probeTemperature, targetTemperature, name, label, isSteam)
}
