package app.ui11

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.dispatch4.ResultEmitAction
import app.setup.ApplianceSetupScreen
import app.setup.ManualInput
import app.setup.ProgressState
import com.google.android.gms.internal.measurement.j1_2

/** The progress of a setup step: its step of the flow's segments. */
fun ApplianceSetupScreen.progressState(): ProgressState = stepState

/**
 * A setup step's frame: the progress bar from [progress] over [fullDotsContent]. While
 * [buttonEnabled] (the step's "back disabled" flag) is set, the system back does nothing.
 */
@Composable
fun BaseUI(
    progress: ProgressState?,
    buttonEnabled: Boolean,
    fullDotsContent: @Composable () -> Unit,
) {
    BackHandler(enabled = buttonEnabled) {}
    j1_2.a(
        header = null,
        isLoading = false,
        progressState = progress,
        bodyContent = fullDotsContent,
    )
}

/**
 * The body of the manual product-number step: its header and body text, the number field
 * (placeholder, hint, error), and the next button, which hands the typed number to [viewModel]
 * (ResultEmitAction: a 24-character code as a barcode, anything else as a typed number).
 */
@Composable
fun ScreenContentLambda(
    labelResolver: LabelResolver,
    screenState: ManualInput,
    applianceModel: Any?,
    viewModel: ActionViewModel,
    productNumber: MutableState<String>,
    changed: Int,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = labelResolver.getString(screenState.headerTextKey),
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(Modifier.height(8.dp))
        Text(text = labelResolver.getString(screenState.bodyTextKey))
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = productNumber.value,
            onValueChange = { productNumber.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !screenState.isValidating,
            singleLine = true,
            isError = !screenState.isProductIdValid && screenState.errorText != null,
            placeholder = { Text(labelResolver.getString(screenState.productIdPlaceHolder)) },
            supportingText = (screenState.errorText ?: screenState.productIdHint)?.let { key ->
                { Text(labelResolver.getString(key)) }
            },
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = { ResultEmitAction(viewModel, keyboardController, productNumber).invoke() },
            modifier = Modifier.fillMaxWidth(),
            enabled = productNumber.value.isNotBlank() && !screenState.isValidating,
        ) {
            Text(labelResolver.getString(screenState.nextButtonTextKey))
        }
    }
}
