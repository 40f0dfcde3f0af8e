@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavControllerViewModel
import app.api.Keys
import app.api.TextKey
import app.calletec.CalleTecTemperaturePickerViewModel
import app.calletec.CalleTecTemperaturePickerViewState
import app.calletec.ControllerAction
import app.calletec.SavingTemperatureDone
import app.calletec.SavingTemperatureFailed
import app.calletec.UpdateTargetCoroutine
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.ui5.FullPanel as Ui5FullPanel
import app.ui5.PlainPanelStyle
import app.ui11.AppText as Ui11AppText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme
import topbar.BackHandlerState
import topbar.NavigationIcon
import topbar.TopBarType

// What CalleTecScreens2.kt (the food sensor picker) reads of the picker's view model and state
// under other names.

/** Whether a food sensor is plugged in. */
val CalleTecTemperaturePickerViewState.hasCalleTec: Boolean
    get() = calleTecPluggedIn

/** The texts of the temperatures the picker offers. */
val CalleTecTemperaturePickerViewState.temperatures: List<String>
    get() = availableTemperaturesCFormatted

/** The position of the chosen temperature in [temperatures]. */
val CalleTecTemperaturePickerViewState.selectedIndex: Int
    get() = selectedValueIndex

/** Whether the food sensor sets the temperature (its switch is on). */
val CalleTecTemperaturePickerViewState.useCalleTec: Boolean
    get() = calleTecToggleOn

/** The text key of the note below the switch: the chosen program's doneness description. */
val CalleTecTemperaturePickerViewState.temperatureInfoLabel: TextKey?
    get() = selectedProgramDonenessDescription

/** The label of the food sensor switch: the chosen program's doneness title. */
val CalleTecTemperaturePickerViewState.calleTecToggleLabel: String
    get() = ResourceStrings.getString2(selectedProgramDonenessTitle)

/** Whether the dialog that asks to override the timer with the food sensor shows. */
val CalleTecTemperaturePickerViewState.showOverrideDialog: Boolean
    get() = showCalleTecTemperatureConfirmationDialog

/** The same, read through the view model's state holder. */
val MutableState<CalleTecTemperaturePickerViewState>.showOverrideDialog: Boolean
    get() = value.showOverrideDialog

/** Whether a food sensor is plugged in, read through the view model's state holder. */
val MutableState<CalleTecTemperaturePickerViewState>.hasCalleTec: Boolean
    get() = value.hasCalleTec

/** The one-shot event that closes the picker once the temperature is saved. */
val CalleTecTemperaturePickerViewModel.navigateBack: MutableState<SavingTemperatureDone>
    get() = toggleState

/** The one-shot event that reports a failed save. */
val CalleTecTemperaturePickerViewModel.saveFailed: MutableState<SavingTemperatureFailed>
    get() = confirmationState

/** Whether the event still waits to be handled. */
val SavingTemperatureDone.pending: Boolean
    get() = needsProcessing

/** The event with [pending] set as given. */
fun SavingTemperatureDone.copy(pending: Boolean): SavingTemperatureDone = SavingTemperatureDone(pending)

/** Whether the event still waits to be handled. */
val SavingTemperatureFailed.pending: Boolean
    get() = needsProcessing

/** The event with [pending] set as given. */
fun SavingTemperatureFailed.copy(pending: Boolean): SavingTemperatureFailed = SavingTemperatureFailed(pending)

/** Moves the picker to the temperature at [index]. */
@Suppress("UNCHECKED_CAST")
fun CalleTecTemperaturePickerViewModel.selectTemperature(index: Int) {
    viewModelScope.launch(block = UpdateTargetCoroutine(this, index, null) as suspend CoroutineScope.() -> Unit)
}

/** Switches the food sensor on or off. */
fun CalleTecTemperaturePickerViewModel.setUseCalleTec(on: Boolean) {
    state.value = getState().copy(calleTecToggleOn = on, calleTecDataChanged = true)
}

/** The user kept the timer: the override dialog closes. */
fun CalleTecTemperaturePickerViewModel.cancelOverride() = reset()

/** The user let the food sensor override the timer: the state is refreshed and the dialog closes. */
fun CalleTecTemperaturePickerViewModel.confirmOverride() {
    ControllerAction(this, 1).invoke()
}

/** The override dialog was dismissed. */
fun CalleTecTemperaturePickerViewModel.dismissOverride() = reset()

/** The sensor card, given the view model's state holder. */
@Composable
fun SensorCard(
    state: MutableState<CalleTecTemperaturePickerViewState>,
    viewModel: CalleTecTemperaturePickerViewModel,
    labels: LabelResolver,
    isSensorSection: Boolean,
) = SensorCard(state.value, viewModel, labels, isSensorSection)

/** The temperature card, given the view model's state holder. */
@Composable
fun SettingsCard(
    state: MutableState<CalleTecTemperaturePickerViewState>,
    isOnSelectedSection: Boolean,
    onSelect: (Int) -> Unit,
) = SettingsCard(state.value, isOnSelectedSection, onSelect)

/** A row with [title] and a switch ([checked]; a change goes to [onCheckedChange]). */
@Composable
fun SwitchRow(title: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Ui11AppText(modifier = Modifier.weight(1f), text = title, color = AppTheme.colors.onSurface)
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** A wheel of [items] shown by [itemLabels], starting at [selectedItem]; a turn reports the index and the item. */
@Composable
fun WheelPicker(
    modifier: Modifier,
    selectedItem: String?,
    onItemSelected: (Int, String) -> Unit,
    textColor: Color,
    items: List<String>,
    itemLabels: List<String>,
    cyclic: Boolean,
    enabled: Boolean,
) {
    wheelpicker.WheelPicker(
        modifier = modifier,
        labelOf = { item: String -> itemLabels.getOrNull(items.indexOf(item)) ?: item },
        selectedIndex = items.indexOf(selectedItem).coerceAtLeast(0),
        onValueChange = onItemSelected,
        onAccessibilityDoubleTap = {},
        dividerColor = textColor,
        list = items,
        enabled = enabled,
        contentDescription = selectedItem.orEmpty(),
    )
}

/** A full panel in [style] under a [topBarType] bar titled [title], with the [navigation] icon. */
@Composable
fun FullPanel(
    topBarType: TopBarType,
    title: String?,
    navigation: NavigationIcon,
    style: PlainPanelStyle,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        topBarType = topBarType,
        title = title,
        backHandlerState = BackHandlerState(navigation.onClick, navigation.contentDescription),
        content = content,
    )
}

/** A full panel titled [title] with the [navigation] icon, its [snackbarHost] and [footer]. */
@Composable
fun FullPanel(
    title: String?,
    navigation: NavigationIcon,
    snackbarHost: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        title = title,
        backHandlerState = BackHandlerState(navigation.onClick, navigation.contentDescription),
        snackbarHost = snackbarHost,
        footer = footer,
        content = content,
    )
}

/** Makes the navigation view model that keeps the back stack's view model stores (obtainNavViewModel). */
@Suppress("UNCHECKED_CAST")
val NavControllerViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
}

/** The drain instructions of the air conditioner (the steps ApplianceScreen shows one of, by index). */
val app.capabilities2.WellbeingAc.menu: app.dalvolia.model.InstructionSet?
    get() = drainInstructions
