package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.timer.TimerState
import app.ui11.composeInline
import localization.Localizer

/** The timer's running view and its picker, in the form in which the written-out screen bodies call them. */
object TimerViews {
    /** The time left of a running timer, as hours and minutes. */
    fun running(state: TimerState, localizer: Localizer, composer: Composer, changed: Int) {
        val seconds = state.durationSeconds
        val text = "%d:%02d".format(seconds / 3600L, seconds % 3600L / 60L)
        composeInline(composer, 0) {
            Text(text, style = MaterialTheme.typography.displaySmall)
        }
    }

    /**
     * The hour and minute columns of the picker: each option of [hourOptions] / [minuteOptions]
     * (labels of [hourValues] / [minuteValues]), the chosen ones [hourText] and [minuteText]
     * emphasised; a tap hands the option's index and value to [onHourChange] / [onMinuteChange].
     */
    @Suppress("UNCHECKED_CAST")
    fun picker(
        hourValues: List<*>,
        minuteValues: List<*>,
        hourOptions: List<*>,
        minuteOptions: List<*>,
        hourText: String?,
        minuteText: String?,
        localizer: Localizer,
        onHourChange: Function2<*, *, *>,
        onMinuteChange: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        val hourChange = onHourChange as (Any?, Any?) -> Any?
        val minuteChange = onMinuteChange as (Any?, Any?) -> Any?
        composeInline(composer, 0) {
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                PickerColumn(hourOptions, hourValues, hourText, hourChange)
                PickerColumn(minuteOptions, minuteValues, minuteText, minuteChange)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun PickerColumn(options: List<*>, values: List<*>, chosen: String?, onChange: (Any?, Any?) -> Any?) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            options.forEachIndexed { index, option ->
                val label = option?.toString().orEmpty()
                Text(
                    label,
                    style = if (label == chosen) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.clickable { onChange(index, values.getOrNull(index)) },
                )
            }
        }
    }
}
