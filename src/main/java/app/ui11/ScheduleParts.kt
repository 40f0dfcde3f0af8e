package app.ui11

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import theme.AppTheme

// The parts of the schedule settings and the filter guide screens.

/** The style of a localized date (short, medium, long, full). */
typealias DateStyle = java.time.format.FormatStyle

/** The viewport of a screen (its width and height), as the RUM view events carry it. */
typealias Viewport = com.datadog.android.rum.model.ViewEvent.Viewport

/** The date and time of [instant] in the system's time zone. */
fun toSystemLocalDateTime(instant: Instant): LocalDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

/** Formats dates and times by a pattern. */
object DurationFactory {
    /** [dateTime] in [pattern] (a java.time pattern such as "HH:mm:ss"). */
    fun format(formatter: TimeFormatter, dateTime: LocalDateTime, pattern: String): String =
        java.time.format.DateTimeFormatter.ofPattern(pattern).format(dateTime.toJavaLocalDateTime())
}

/** The design tokens of the filter guide's boxes. */
object DesignTokens {
    /** Corner radii. */
    object Corners {
        val medium: Dp get() = AppTheme.shapes.cornerRadius
    }

    val corners: Corners get() = Corners
}

/** A gap of [width] in a row. */
@Composable
fun HorizontalSpace(width: Dp) {
    Spacer(Modifier.width(width))
}

/** The number of a step in a round badge. */
@Composable
fun StepNumberBadge(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier.size(24.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelSmall)
    }
}

/** A card around a settings section. */
@Composable
fun SettingsCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), content = content)
    }
}

/**
 * The rows of the schedule settings: the all-day switch (while [isEditable]), then the start and
 * the end with their date and time boxes. A change of either end is kept in its state and handed on.
 */
@Composable
fun ScheduleSettingsContent(
    isEditable: Boolean,
    stringResolver: LabelResolver,
    onEndChange: (LocalDateTime) -> Unit,
    onStartChange: (LocalDateTime) -> Unit,
    dateTimeFormatter: TimeFormatter,
    pickerModifier: Modifier,
    isAllDay: MutableState<Boolean>,
    start: MutableState<LocalDateTime>,
    end: MutableState<LocalDateTime>,
) {
    if (isEditable) {
        ApplianceScreens2.allDayToggle(stringResolver, isAllDay.value) { isAllDay.value = it }
    }
    ApplianceScreens2.dateTimePicker(
        modifier = pickerModifier,
        dateTimeFormatter = dateTimeFormatter,
        title = stringResolver.resolve("Start"),
        start = start.value,
        end = end.value,
        isAllDay = isAllDay.value,
        tag = "start",
        onTimeChange = { value, _ ->
            start.value = value
            onStartChange(value)
        },
    )
    ApplianceScreens2.dateTimePicker(
        modifier = pickerModifier,
        dateTimeFormatter = dateTimeFormatter,
        title = stringResolver.resolve("End"),
        start = end.value,
        isAllDay = isAllDay.value,
        tag = "end",
        onTimeChange = { value, _ ->
            end.value = value
            onEndChange(value)
        },
    )
}

/** Picks the date of [start] (not after [end]) in the system's dialog; [onTimeChange] gets the new date at the same time. */
fun showDatePickerDialog(
    context: Context,
    start: LocalDateTime,
    end: LocalDateTime?,
    onTimeChange: (LocalDateTime, Boolean) -> Unit,
    isAllDay: Boolean,
) {
    val dialog = DatePickerDialog(
        context,
        { _, year, month, day -> onTimeChange(LocalDateTime(LocalDate(year, month + 1, day), start.time), isAllDay) },
        start.year,
        start.monthNumber - 1,
        start.dayOfMonth,
    )
    if (end != null) {
        dialog.datePicker.maxDate = end.toJavaLocalDateTime().atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
    dialog.show()
}

/** Picks the time of [start] in the system's dialog (a 24-hour one when [is24]); [onTimeChange] gets the new time on the same day. */
fun showTimePickerDialog(
    context: Context,
    start: LocalDateTime,
    is24: Boolean,
    onTimeChange: (LocalDateTime, Boolean) -> Unit,
) {
    TimePickerDialog(
        context,
        { _, hour, minute -> onTimeChange(LocalDateTime(start.date, LocalTime(hour, minute)), false) },
        start.hour,
        start.minute,
        is24,
    ).show()
}

/** The cellular network of a device (its technology and carrier), as the RUM view events carry it. */
typealias CellularInfo = com.datadog.android.rum.model.ViewEvent.Cellular
