/*
 * Lays out the landing screen's bottom button and body text. The button sends clicks to
 * LandingViewModel.onContinue, which asks LandingActivityViewModel to launch the permission
 * request, or emits an idle event when start was never called. The body reads LandingViewModel's
 * texts from uiState and the permission side's message from LandingActivityViewModel's state flow.
 */
package landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.navigation13.SchedulerAction
import components.AppButton
import theme.AppTheme

/** The landing screen's bottom bar: the continue button, loading while [isLoading]. */
@Composable
fun LandingBottomBar(
    landingViewModel: LandingViewModel,
    from: SchedulerAction,
    uiState: LandingUiState,
    isLoading: Boolean,
) {
    AppButton(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(AppTheme.dimensions.spacingMedium)
            .testTag("Landing continue button"),
        text = uiState.buttonText,
        isLoading = isLoading,
        onClick = { landingViewModel.onContinue(from) },
    )
}

/** The landing screen's body text, and the answer of the permission request once there is one. */
@Composable
fun LandingContent(
    from: SchedulerAction,
    landingViewModel: LandingViewModel,
    activityViewModel: LandingActivityViewModel,
    uiState: LandingUiState,
) {
    // Collecting as state makes this column recompose each time the permission side's state
    // changes.
    val activityState = activityViewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.spacingMedium)) {
        val body = uiState.body
        // A null or empty body draws no text, so the column may hold only the message.
        if (!body.isNullOrEmpty()) {
            Text(text = body, style = AppTheme.typography.bodyLarge, color = AppTheme.colors.textPrimary)
        }
        // The message stays shown until LandingActivityViewModel.onMessageShown sets it back to
        // null.
        val message = activityState.value.message
        if (!message.isNullOrEmpty()) {
            Text(text = message, style = AppTheme.typography.bodyLarge, color = AppTheme.colors.textPrimary)
        }
    }
}
