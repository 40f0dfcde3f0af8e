package app.ui.provisioning

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import analytics.ApplianceNameUpdate
import app.animation.LogLevel2
import app.api.TextKey
import app.comments.ActionDispatcher
import app.connectivity2.LabelResolver
import app.fan.control.DeviceState
import app.fan.control.FanViewModel
import app.fan.control.overlay
import app.snackbar.SnackbarController
import app.ui11.AppText
import components.AppButton
import kotlinx.coroutines.flow.StateFlow
import theme.AppTheme

/**
 * The plural text of [key] for the count that [count] spells (0 where it is no number), filled
 * with [count] and then [args], as the provisioning header gives its step and its step count.
 */
fun LabelResolver.getPluralString(key: TextKey, count: String, vararg args: String): String =
    getPluralString(key, count.toIntOrNull() ?: 0, count, *args)

/** The pending message of the fan timer screen: the overlay of its view model. */
val FanViewModel.events: StateFlow<ApplianceNameUpdate>
    get() = overlay

/** Shows [text] at [level], always dismissable (the named form the fan timer screen calls). */
fun SnackbarController.showSnackbarWithDefaults(level: LogLevel2, text: String) =
    showSnackbarWithDefaults(level = level, message = text)

/**
 * The bottom bar of the fan timer screen: the button that starts the timer with the chosen
 * duration ([ActionDispatcher] kind 9); it waits while the view model is busy.
 */
@Composable
fun TimerBottomBar(state: DeviceState, navController: NavController, viewModel: FanViewModel) {
    val resolver = org.koin.compose.koinInject<LabelResolver>()
    val onStart = remember(viewModel) { ActionDispatcher(9, viewModel) }
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.top()).testTag("TimerScreen start button"),
        text = resolver.formatLabel("Start_Button"),
        isLoading = state.isLoading,
        enabled = state.hours > 0 || state.minutes > 0,
        onClick = onStart,
    )
}

/**
 * The body of the fan timer screen: the chosen duration (its label, else hours and minutes) under the
 * screen's header, and the minutes offered with the chosen hours (the state's minute labels), one
 * choice each; a tap picks it.
 */
@Composable
fun TimerContent(state: DeviceState, resolver: LabelResolver, viewModel: FanViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.top())) {
        ProvisioningScreen.ProvisioningHeaderWithSteps(header = resolver.formatLabel("Timer_Header"))
        AppText(
            modifier = Modifier.fillMaxWidth().testTag("TimerScreen duration"),
            text = state.durationLabel.ifEmpty { "%d:%02d".format(state.hours, state.minutes) },
            style = AppTheme.typography.body,
            color = AppTheme.colors.body,
        )
        androidx.compose.foundation.layout.Row(Modifier.horizontalScroll(androidx.compose.foundation.rememberScrollState())) {
            state.minuteLabels.forEach { label ->
                val minutes = label?.toString()?.toIntOrNull() ?: return@forEach
                androidx.compose.material3.FilterChip(
                    selected = minutes == state.minutes,
                    onClick = { viewModel.updateState { it.copy(minutes = minutes) } },
                    label = { androidx.compose.material3.Text(label.toString()) },
                )
            }
        }
    }
}
