package dorraLio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.settings.ui.SettingsScreenContent
import app.ui10.OverrideTimerDialogContent
import org.koin.compose.koinInject
import wheelpicker.WheelPickerData

/**
 * The oven timer screen (dorraLioViewRoute/{applianceId}/{cavityId}), written plainly (the tree's is missing):
 * the oven's name, the timer as [DorraLioViewModel] gives it (the merged settings content, kind 10), the hours and
 * minutes to pick from (a tap hands the pick to the picker's callback), and its Save/Stop button (kind 9, which
 * sets or stops the timer). A timer sent closes the screen; one refused shows the save-failed text.
 */
@Composable
fun DorraLioScreen(navController: NavController) {
    val viewModel = viewModel<DorraLioViewModel>()
    val labels = koinInject<LabelResolver>()
    val state = viewModel.viewState.value
    if (viewModel.timerStopDialog.value.isVisible) {
        viewModel.timerStopDialog.value = ApplianceRequest(false)
        navController.popBackStack()
    }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(labels.getString("Timer_Header"))
        Text(state.ovenName)
        SettingsScreenContent(10, state, labels).invoke(currentComposer, 0)
        if (viewModel.timerChangeDialog.value.isVisible) Text(labels.getString("snackbar_save_failed"))
        if (viewModel.confirmationMessage.value.needsProcessing) Text(viewModel.confirmationMessage.value.message)
        TimerPicker(state.hours)
        TimerPicker(state.minutes)
        SettingsScreenContent(9, state, viewModel).invoke(currentComposer, 0)
    }
    OverrideTimerDialogContent(viewModel, labels)
}

/** One of the timer's pickers: its value, then each of its items, a tap on one that can be chosen picks it. */
@Composable
private fun TimerPicker(picker: WheelPickerData?) {
    if (picker == null) return
    Text("> ${picker.value}")
    picker.items.forEachIndexed { index, item ->
        val enabled = picker.enabledItems.isEmpty() || item in picker.enabledItems
        Text(item, modifier = Modifier.clickable(enabled = enabled) { picker.onValueChange(index, item) })
    }
}
