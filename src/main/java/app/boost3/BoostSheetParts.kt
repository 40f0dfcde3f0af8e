package app.boost3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.coldstorage.BoostMode
import app.connectivity2.LabelResolver

/**
 * The action button of the boost sheet, labelled [buttonText]: it sends the selected boost mode to
 * the appliance (BoostViewModel.getStateFlow) and closes the sheet; enabled while the sheet's
 * controls are ([BoostBottomSheetViewState.isVisible]).
 */
@Composable
fun BoostActionButton(
    translator: LabelResolver,
    uiState: BoostBottomSheetViewState,
    viewModel: BoostViewModel,
    buttonText: State<TextKey>,
) {
    Button(
        onClick = {
            viewModel.getStateFlow()
            viewModel.showFreezeDialog()
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = uiState.isVisible,
    ) {
        Text(translator.getString(buttonText.value))
    }
}

/** The body of the boost sheet for [selectedBoostMode]: how long the boost runs at most. */
@Composable
fun BoostSheetContent(selectedBoostMode: BoostMode, uiState: BoostBottomSheetViewState) {
    Column(Modifier.fillMaxWidth()) {
        Text(uiState.maxTimerValue.toString())
    }
}
