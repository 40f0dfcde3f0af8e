package app.ui10

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.api.Keys
import app.connectivity2.LabelResolver
import dorraLio.DorraLioViewModel
import app.ui11.AppText as Text

/**
 * The timer override confirmation of the oven's food probe (app.ui10.TimerScreens.OverrideTimerDialog):
 * shown while the view state asks for it (UpdateTimerCoroutine sets the flag when a timer is set with
 * the probe on); closing it resets the flag (DorraLioViewModel.resetTimer).
 */
@Composable
internal fun OverrideTimerDialogContent(viewModel: DorraLioViewModel, labels: LabelResolver) {
    val state = viewModel.viewState.value
    if (!state.showTimerChangeConfirmationDialog) return
    AlertDialog(
        onDismissRequest = { viewModel.resetTimer() },
        confirmButton = {
            TextButton(onClick = { viewModel.resetTimer() }) { Text(text = labels.getString(Keys.keyOf("Ok_Button"))) }
        },
    )
}
