package app.ui10

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.appliance13.ApplianceStateUpdate
import app.care.debugmenu.AppState
import app.dalvolia.AirDimensionAdapter
import app.elneto.WifiAlwaysOnContainer
import app.snackbar.SnackbarController
import app.task.TaskItem
import app.task3.DehumTaskProperties
import app.tasks.flow.TaskFlowUpdate
import app.viewmodel2.FlowViewModel
import Va.CardTone
import wellbeing.OnOffState
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities
import wellbeing.WellbeingSettingKey

// What the task and Wi-Fi screens of TaskComposables read.

/** A text field of a task form: [value] under [label] on a card of [tone]; each edit goes to [onValueChange]. */
@Composable
fun AppTextField(modifier: Modifier = Modifier, value: String, label: String, tone: CardTone, onValueChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, label = { Text(label) })
}

/** Whether the dehumidifier task shows its extra features: when the appliance has an ionizer. */
internal fun AirDimensionAdapter.extraFeatureVisibility(capabilities: WellbeingCapabilities): Visibility =
    if (capabilities.getComponentState(WellbeingSettingKey.Ionizer) != null) Visibility.Visible else Visibility.Invisible

/** The task's vertical swing is set on or off: the edited task goes to the task flow. */
fun ActionViewModel.setVerticalSwing(taskDetails: TaskItem, checked: Boolean) {
    val properties = taskDetails.properties as? DehumTaskProperties ?: return
    val updated = taskDetails.copy(properties = properties.copy(verticalSwing = if (checked) OnOffState.On else OnOffState.Off))
    dispatch(TaskFlowUpdate(updated, true))
}

/** The appliances the store holds now. */
val FlowViewModel.deviceStates: List<app.appliance.model.Appliance>
    get() = (getState() as? AppState)?.coreState?.applianceListState?.appliances.orEmpty()

/** Shows [message] at [level]. */
fun SnackbarController.showMessage(level: LogLevel2, message: String) = showSnackbar(level, message)

/** The Wi-Fi always-on setting of an appliance, where its settings are one. */
fun ApplianceStateUpdate.wifiSettings(): WifiAlwaysOnContainer? = getSettings() as? WifiAlwaysOnContainer

/** Whether the Wi-Fi always-on setting may be changed. */
val WifiAlwaysOnContainer.isChangeable: Boolean get() = isEnabled

/** Whether Wi-Fi stays on. */
val WifiAlwaysOnContainer.isWifiOn: Boolean get() = enabledState == true

/** The appliance of a care screen's state, where it has one. */
val state.ViewState.appliance: app.appliance13.ApplianceModel? get() = (this as? care.SolroNixViewState)?.appliance

/** The care product state of a care screen's state, where it has one. */
val state.ViewState.careState: app.progress2.SolroNixState? get() = (this as? care.SolroNixViewState)?.careProductState
