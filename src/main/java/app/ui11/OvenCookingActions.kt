package app.ui11

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.composables.OvenCookingViewModel
import app.connectivity2.LabelResolver
import app.support.FailureOutcome
import app.zallemex.WelveViaSuggestedSettingsViewState
import kotlinx.coroutines.launch
import tokens.AppSpacing

// The bottom bar of the oven's cooking (suggested settings) screen.

/** The bottom bar: the start button sends the selected program and, once sent, opens the oven's expanded view. */
@Composable
fun CookingBottomBar(
    resourceStrings: LabelResolver,
    viewState: WelveViaSuggestedSettingsViewState,
    viewModel: OvenCookingViewModel,
) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.horizontal()),
        enabled = !viewState.isApplyButtonDisabled,
        onClick = {
            viewModel.viewModelScope.launch {
                val outcome: Any? = viewModel.startSelectedProgram()
                if (outcome is FailureOutcome) viewModel.showError(outcome.error.toString())
                else viewModel.showOvenExpanded()
            }
        },
    ) {
        Text(resourceStrings.getString(Keys.keyOf("Start_Button")))
    }
}
