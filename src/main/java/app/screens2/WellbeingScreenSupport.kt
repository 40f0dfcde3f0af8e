package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation4.ScreenType
import androidx.compose.material3.HorizontalDivider
import app.actions2.ActionViewModel
import app.capabilities2.ModeCapabilityKey
import app.capabilities2.WellbeingAc
import app.dalvolia.ClimateStateFactory
import app.dalvolia.model.HeatMode
import app.device.UnitConverter
import app.settings3.ProfilerSession
import app.state.CoreState
import app.ui11.coreState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow
import nt.OperatingMode
import nt.UpdateModel
import theme.AppTheme
import wellbeing.WellbeingCapabilities

/** The mode row of an air conditioner action: the [mode] set; a tap opens the mode sheet where [enabled]. */
@Composable
fun ModeRouter(modifier: Modifier, enabled: Boolean, mode: Any?, openSheet: () -> Unit) {
    RouterRow(modifier, enabled, mode, openSheet)
}

/** The step row of an air conditioner action: the [step] set; a tap opens the step sheet where [enabled]. */
@Composable
fun StepRouter(modifier: Modifier, enabled: Boolean, step: Any?, openSheet: () -> Unit) {
    RouterRow(modifier, enabled, step, openSheet)
}

@Composable
private fun RouterRow(modifier: Modifier, enabled: Boolean, value: Any?, openSheet: () -> Unit) {
    Text(
        text = value?.toString().orEmpty(),
        style = MaterialTheme.typography.bodyLarge,
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = openSheet).padding(vertical = 12.dp),
    )
}

/**
 * The options of an air conditioner action (the temperatures of [groupOptions]), the one of
 * [selectedMode] chosen; a choice goes to [updateActionProperties] where the unit may be
 * controlled ([hasConsents]) and is not on standby; a long press on an option asks for its
 * information ([onInfoClick]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SoundOptionsCard(
    modifier: Modifier,
    screenType: ScreenType,
    hasConsents: Boolean,
    hasRequestedConsents: Boolean,
    groupOptions: List<Int>,
    selectedMode: Any?,
    isStandby: Boolean,
    onInfoClick: (Any?) -> Unit,
    updateActionProperties: (Any?) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row {
            for (option in groupOptions) {
                FilterChip(
                    modifier = Modifier.combinedClickable(enabled = hasConsents && !isStandby, onLongClick = { onInfoClick(option) }, onClick = { updateActionProperties(option) }),
                    selected = option == selectedMode,
                    enabled = hasConsents && !isStandby,
                    onClick = { updateActionProperties(option) },
                    label = { Text(option.toString()) },
                )
            }
        }
    }
}

// What WellbeingScreen.kt (the air conditioner step of a routine) reads under names that the
// store, the routine's selections and the appliance do not give.

/** The app store's state, under the name the routine screens collect the appliance list by. */
val FlowViewModel.appliancesState: MutableStateFlow<State>
    get() = stateFlow

/** The core of the app state (its appliances, account, ...). */
val State.content: CoreState
    get() = coreState

/** The operating mode the routine step sets. */
val ProfilerSession.targetMode: OperatingMode
    get() = level

/** The mode to show for the routine step: the one chosen, or eco while none is chosen. */
fun ClimateStateFactory.resolveModeOrEco(capabilities: WellbeingCapabilities, mode: OperatingMode): OperatingMode =
    if (mode == OperatingMode.NOT_SET) OperatingMode.entries.firstOrNull { it.name.equals("ECO", ignoreCase = true) } ?: mode else mode

/** Whether the air conditioner offers [mode] (the unit's own mode list holds it). */
fun WellbeingAc.isModeSupportedForUnit(mode: OperatingMode, unit: Any?): Boolean =
    mode != OperatingMode.NOT_SET && modeOptions.any { it.value?.toString().equals(mode.label ?: mode.name, ignoreCase = true) }

/** The lower target temperature of the routine step in the user's unit, where one is set. */
fun UpdateModel.toConvertedValue(unitConverter: UnitConverter): Int? =
    minTemp?.let { unitConverter.toDisplayTemperature(it.toDouble()) }

/** The temperatures the air conditioner offers in a mode, in the user's unit. */
object AcTemperatureValues {
    fun getConvertedValues(stateFactory: ClimateStateFactory, capabilityGroup: Any?, capabilities: WellbeingCapabilities): List<Int> {
        val unitConverter: UnitConverter = org.koin.java.KoinJavaComponent.get(UnitConverter::class.java)
        val celsius = ClimateStateFactory.temperatureOptions(HeatMode.fromKey(capabilityGroup?.toString()), capabilities, ModeCapabilityKey.Mode)
        return celsius.orEmpty().map { unitConverter.toDisplayTemperature(it.toDouble()) }
    }
}

/** Shows what [option] of the air conditioner does: the store opens its information. */
fun ActionViewModel.showOptionInfo(appliance: WellbeingAc, option: Any?) {
    dispatch(AcOptionInfo(appliance.id, option))
}

/** Sets the routine step's [properties] for the air conditioner. */
fun ActionViewModel.updateActionProperties(appliance: WellbeingAc, properties: Any?) {
    dispatch(AcActionPropertiesChanged(appliance.id, properties))
}

/** The store action that asks for the information of an air conditioner's [option]. */
data class AcOptionInfo(val applianceId: String, val option: Any?)

/** The store action that sets the properties of a routine's air conditioner step. */
data class AcActionPropertiesChanged(val applianceId: String, val properties: Any?)

/** The line between the header of a routine's air conditioner step and its controls. */
@Composable
fun AcActionRow() {
    HorizontalDivider(color = AppTheme.colors.divider)
}
