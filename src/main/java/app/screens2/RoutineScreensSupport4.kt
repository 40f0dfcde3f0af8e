package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.automation.ControlEvent
import app.capabilities2.WellbeingAc
import app.settings3.ProfilerSession
import nt.FanSpeed
import nt.OperatingMode

// The routine screen's bottom sheet and the dishwasher's routine controls, as RoutineScreens.kt calls them.

/**
 * The sheet over the routine editor: the air conditioner's modes ([SheetType.Mode]) or fan steps
 * ([SheetType.Step]) to choose from; a choice sets the edited action's properties. Nothing while no
 * air conditioner action is being edited.
 */
@Composable
fun RoutineBottomSheet(
    viewModel: ActionViewModel,
    navController: NavController,
    selectedAppliance: Any?,
    routineAction: ControlEvent?,
    currentSheetType: SheetType,
) {
    val appliance = selectedAppliance as? WellbeingAc ?: return
    val properties = routineAction?.action?.applianceProperties as? ProfilerSession ?: return
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        when (currentSheetType) {
            SheetType.Mode -> OperatingMode.entries.filter { it != OperatingMode.NOT_SET }.forEach { mode ->
                SheetOption(mode.label ?: mode.name, mode == properties.level) {
                    properties.level = mode
                    viewModel.updateActionProperties(appliance, properties)
                }
            }
            SheetType.Step -> FanSpeed.entries.filter { it != FanSpeed.NOT_SET }.forEach { speed ->
                SheetOption(speed.label ?: speed.name, speed == properties.mode) {
                    properties.mode = speed
                    viewModel.updateActionProperties(appliance, properties)
                }
            }
        }
    }
}

@Composable
private fun SheetOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        style = if (selected) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}

/** The dishwasher's routine controls: the step's setting row; a tap opens the mode sheet where [enabled]. */
@Composable
fun ControlCard(
    routineAction: ControlEvent?,
    setCurrentSheetType: (SheetType) -> Unit,
    setSheetState: (ItemToModify) -> Unit,
    enabled: Boolean,
) {
    val action = routineAction ?: return
    ModeRouter(
        modifier = Modifier,
        enabled = enabled,
        mode = action.action.applianceProperties,
        openSheet = {
            setCurrentSheetType(SheetType.Mode)
            setSheetState(ItemToModify.Mode)
        },
    )
}
