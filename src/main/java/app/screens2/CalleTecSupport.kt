package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calletec.SavingTemperatureState
import app.calletec.SavingTemperatureViewModel
import app.connectivity2.LabelResolver

/** The body of the food sensor screen: the target temperatures and what goes with them. */
@Composable
fun CalleTecPanel(state: SavingTemperatureState, labelResolver: LabelResolver, viewModel: SavingTemperatureViewModel) {
    TargetReachedContent(
        viewState = state,
        labelResolver = labelResolver,
        onConfirmOverride = viewModel::confirmOverride,
        onDismiss = viewModel::dismissOverride,
        showControls = viewModel::showControls,
    )
}

/** The save button below the food sensor screen. */
@Composable
fun CalleTecFooter(state: SavingTemperatureState, labelResolver: LabelResolver, viewModel: SavingTemperatureViewModel) {
    Button(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = state.targetTemperature.isNotEmpty(),
        onClick = { viewModel.save() },
    ) {
        Text(labelResolver.getLabel("Save_Button"))
    }
}

/** The target temperatures offered, the chosen one marked; a tap hands its index to [onSelected]. */
@Composable
fun TextOptionsRow(viewState: SavingTemperatureState, onSelected: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        viewState.temperatures.forEachIndexed { index, text ->
            FilterChip(selected = index == viewState.selectedIndex, onClick = { onSelected(index) }, label = { Text(text) })
        }
    }
}

/**
 * A question dialog while [isVisible]: [title] and [body], a dismiss and a confirm button
 * (the form with dismiss and confirm texts its callers name; callers name every argument).
 */
@Composable
fun AlertDialog(
    isVisible: Boolean,
    title: String,
    body: String,
    dismissText: String,
    confirmText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AppAlertDialog(
        showAlert = isVisible,
        title = title,
        message = body,
        negativeButtonLabel = dismissText,
        onClickNegativeAction = onDismiss,
        positiveButtonLabel = confirmText,
        onClickPositiveAction = onConfirm,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * The same dialog under the parameter names of the temperature picker (show, text, onDismissClick);
 * its callers name every argument.
 */
@Composable
fun AlertDialog(
    show: Boolean,
    title: String,
    text: String,
    dismissText: String,
    onDismissClick: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        isVisible = show,
        title = title,
        body = text,
        dismissText = dismissText,
        onDismiss = onDismissClick,
        confirmText = confirmText,
        onConfirm = onConfirm,
        onDismissRequest = onDismissRequest,
    )
}
