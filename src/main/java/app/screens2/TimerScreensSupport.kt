package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import app.timer.TimerFanContent as BaseTimerFanContent
import app.progress.ProgressWithLabel as BaseProgressWithLabel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.fan.HoodFanTimerViewState
import app.fan.SessionViewModel2
import app.progress.ComponentSize
import app.progress.ProgressSize
import app.snackbar.SnackbarController
import kotlin.time.Duration
import topbar.BackHandlerState

/** The controller's snackbar host. */
@Composable
fun SnackbarController.Content() {
    SnackbarHost(snackbarHostState)
}

/** Empty space of [height] above a pager's content (the indicator's place). */
@Composable
fun PagerIndicator(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(height))
}

/**
 * The fan timer's two wheel pickers under the names of the timer screen: the first wheel shows
 * [primaryItems] (read out as [values]) and reports to [onPrimaryClick], the second
 * [secondaryItems] (read out as [tertiaryItems]) and reports to [onSecondaryToggle].
 */
@Composable
fun TimerFanContent(
    config: LabelResolver,
    title: String,
    primaryItems: List<Any>,
    tertiaryItems: List<Any>,
    onPrimaryClick: kotlin.jvm.functions.Function2<Int, String, Unit>,
    subtitle: String,
    values: List<Any>,
    secondaryItems: List<Any>,
    onSecondaryToggle: kotlin.jvm.functions.Function2<Int, String, Unit>,
) {
    BaseTimerFanContent(
        config,
        title,
        primaryItems.map { it.toString() },
        values.map { it.toString() },
        { index, value -> onPrimaryClick.invoke(index, value) },
        subtitle,
        secondaryItems.map { it.toString() },
        tertiaryItems.map { it.toString() },
        { index, value -> onSecondaryToggle.invoke(index, value) },
        0,
    )
}

/** The fan timer's bottom bar: the set (or stop) button with the state's text. */
@Composable
fun TimerFanContent(modifier: Modifier, viewModel: SessionViewModel2, state: HoodFanTimerViewState) {
    Button(
        onClick = { viewModel.onSetOrStopClick() },
        enabled = !state.progress,
        modifier = modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(text = state.setOrStopButtonText)
    }
}

/**
 * The fan timer's body: the turn-off countdown while the timer runs, else the hour and minute
 * wheels of [state], which report to [viewModel].
 */
@Composable
fun TimerFanContent(
    state: HoodFanTimerViewState,
    labels: LabelResolver,
    viewModel: SessionViewModel2,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        if (state.isTimerRunning && state.targetDuration > 0) {
            TimerScreens.showTurnOffCountdown(state, labels)
        } else {
            BaseTimerFanContent(
                labels,
                null,
                state.hours.orEmpty().map { it.toString() },
                state.hoursAccessibilityLabel.orEmpty(),
                { index, value -> viewModel.onHourSelected(index, value) },
                null,
                state.minutes.orEmpty().map { it.toString() },
                state.minutesAccessibilityLabel.orEmpty(),
                { index, value -> viewModel.onMinuteSelected(index, value) },
                1,
            )
        }
    }
}

/**
 * The fan timer's panel: [title] with a back action ([navigateBack], which also takes the system
 * back), [snackbarLambdas] as its snackbar host, and a [bottomBar] and [content] each given the
 * panel's modifier.
 */
@Composable
fun FullPanel(
    title: String?,
    navigateBack: () -> Boolean,
    snackbarLambdas: @Composable () -> Unit = {},
    bottomBar: (@Composable (Modifier) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
) {
    Ui5FullPanel(
        title = title,
        backHandlerState = BackHandlerState({ navigateBack() }),
        snackbarHost = snackbarLambdas,
        bottomBar = bottomBar?.let { bar -> { bar(Modifier) } },
        content = { content(Modifier) },
    )
}

/** The ring of a countdown: [remainingTime] of the timer at [progress], in the [size] given, with its [label]. */
@Composable
fun ProgressWithLabel(
    modifier: Modifier,
    remainingTime: Duration,
    progress: Float,
    size: ProgressSize,
    animated: Boolean = false,
    showMilliseconds: Boolean = false,
    label: String = "",
) {
    val componentSize = when (size) {
        ProgressSize.BIG -> ComponentSize(200.dp, 160.dp, MaterialTheme.typography.headlineMedium)
    }
    BaseProgressWithLabel(
        modifier = modifier,
        remaining = remainingTime,
        progress = progress,
        progressBarSize = componentSize,
        animate = animated,
        label = label,
    )
}
