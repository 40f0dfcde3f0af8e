package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.appliance24.CookingSession
import app.appliance24.ProvisioningState
import app.connectivity2.LabelResolver
import app.setup.ProgressState
import app.setup.SetupPage
import slider.SliderConfig

/** The rating slider of the recipe review form. */
object RatingSliders {
    /**
     * A slider from 0 to the [state]'s maximum in whole stops, starting at its value; [onValueChange]
     * hears each move. With [showValueLabel] the value stands above it.
     */
    @Composable
    fun renderSlider(state: SliderConfig, showValueLabel: Boolean = true, onValueChange: (Float) -> Unit) {
        var value by remember(state.value) { mutableFloatStateOf(state.value) }
        Column(Modifier.fillMaxWidth()) {
            if (showValueLabel) Text(value.toInt().toString())
            Slider(
                value = value,
                onValueChange = {
                    value = it
                    onValueChange(it)
                },
                valueRange = 0f..state.max,
                steps = state.steps,
            )
        }
    }
}

/** The switch rows of the recipe review form. */
object SwitchRows {
    /** A row of [action]'s content in [contentColor]'s role and a switch, which stays off and takes taps only when [enabled]. */
    @Composable
    fun renderSwitchRow(
        modifier: Modifier = Modifier,
        enabled: Boolean,
        contentColor: app.progress.MaterialTheme,
        action: @Composable () -> Unit,
    ) {
        val color = when (contentColor) {
            app.progress.MaterialTheme.OnSurface -> MaterialTheme.colorScheme.onSurface
            app.progress.MaterialTheme.OnBackground -> MaterialTheme.colorScheme.onBackground
        }
        Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            CompositionLocalProvider(LocalContentColor provides color) { action() }
            Switch(checked = false, onCheckedChange = null, enabled = enabled)
        }
    }
}

/** The status a setup page shows: its step of the setup's segments. */
fun SetupPage.status(): ProgressState = stepState

/** The body of a setup page with a feedback form: its subtitle, hint and items. */
@Composable
fun FeedbackContent(labelResolver: LabelResolver, screenState: SetupPage, viewModel: ActionViewModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        screenState.subtitle?.let { Text(it) }
        screenState.hint?.let { Text(labelResolver.text(it)) }
        screenState.items?.forEach { item -> Text(item.toString()) }
    }
}

/** The bottom bar of a setup page with a feedback form: the page's footer text. */
@Composable
fun FeedbackBottomBar(screenState: SetupPage, labelResolver: LabelResolver) {
    screenState.footer?.let { Text(labelResolver.text(it), Modifier.fillMaxWidth().padding(16.dp)) }
}

/** The content of the recipe review's switch row: the recipe reviewed. */
@Composable
fun ComposeScreenLambda(labelResolver: LabelResolver, state: ProvisioningState, session: CookingSession) {
    Text(state.recipeTitle)
}

/** The cooking session's state now. */
fun CookingSession.currentState(): ProvisioningState = getState()

/** Closes the recipe review. */
fun CookingSession.dismiss() {
    updateState { it.copy(isRecipeReviewVisible = false) }
}
