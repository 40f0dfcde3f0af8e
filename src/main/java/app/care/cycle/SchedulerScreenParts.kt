package app.care.cycle

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.scheduler.info.CycleState3
import app.scheduler.info.SchedulerInfo
import app.scheduler.info.SchedulerStatus
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/*
 * The parts of the care scheduler screen (SchedulerScreens) that it calls by name.
 */

/** The scheduler's title ([SchedulerInfo.headerTitleScheduler]). */
internal val SchedulerInfo.title: String
    get() = headerTitleScheduler

/** The accessibility label of the scheduler's settings button. */
internal fun LabelResolver.settingsLabel(): String = localized("Settings_Header")

/** Shows the messages that [state] holds, one after the other. */
internal fun SnackbarController.showMessages(state: CycleState3) {
    state.messages.forEach { show(it) }
}

/** Shows a scheduler event that is a snackbar message; other events show nothing. */
internal fun SnackbarController.show(event: Any) {
    if (event is SnackbarMessage) show(event)
}

/**
 * The bar that applies the picked preset: its button is enabled while a pick is pending
 * ([isApplied]) and the scheduler is not busy.
 */
@Composable
internal fun SchedulerApplyBar(state: CycleState3, isApplied: Boolean, info: SchedulerInfo, onApply: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
        Button(
            onClick = onApply,
            enabled = isApplied && !info.isBusy && state.status != SchedulerStatus.LOADING,
        ) {
            Text(ResourceStrings.getString(Keys.keyOf("Button_Apply")))
        }
    }
}

/**
 * The hour the cycle starts at ([CycleState3.startHour]) and the days of the scheduler's week, the one
 * shown ([CycleState3.selectedDay]) marked, in a row that scrolls (seven chips are wider than a phone); a tap picks a day.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun CycleTimeline(modifier: Modifier, state: CycleState3, onDaySelected: (Int) -> Unit) {
    // The hour the cycle starts at (the picked preset's: the cheapest price tier's, or the wake-up preset's own), where one is found.
    state.startHour?.let { Text("%02d:00".format(it), modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
    Row(modifier.padding(horizontal = 16.dp).horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        DayOfWeek.entries.forEachIndexed { index, day ->
            FilterChip(
                selected = index == state.selectedDay,
                onClick = { onDaySelected(index) },
                label = { Text(day.getDisplayName(TextStyle.SHORT, Locale.getDefault())) },
            )
        }
    }
}
