package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import kotlinx.datetime.LocalTime
import theme.AppTheme
import time.TimeValue
import timepicker.TextFormat
import timepicker.TimeFormat

/** The fields of a time range (the schedule screens), in compiled form (their callers pass the Composer). */
object TimeRangeFields {
    /** The range's header: its switch, on while [enabled]; a change goes to [onToggle]. */
    @JvmStatic
    fun header(label: LabelResolver, enabled: Boolean, onToggle: (Any?) -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Row(Modifier.fillMaxWidth().padding(vertical = AppTheme.tokens.spacing.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
                Text(label.getString(Keys.keyOf("RVC_Schedule_Header")), Modifier.weight(1f))
                Switch(checked = enabled, onCheckedChange = { onToggle(it) })
            }
        }
    }

    /**
     * A time of the range: [title] and the [value] (written as [format] says where it is a
     * [TextFormat]); a tap opens the time picker, no earlier than [min] where given, and the time
     * picked goes to [onChange] with the field's [tag]. Nothing opens unless [enabled].
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun timeField(
        modifier: Modifier, icon: Any?, format: TimeFormat, title: String, value: TimeValue?, min: TimeValue?,
        enabled: Boolean, tag: String, onChange: (Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            var open by remember { mutableStateOf(false) }
            Column(modifier.fillMaxWidth().testTag(tag).clickable(enabled = enabled) { open = true }) {
                Text(title, style = AppTheme.typography.titleSmall)
                Text((format as? TextFormat)?.text ?: value?.time?.toString().orEmpty())
            }
            if (open) {
                val state = rememberTimePickerState(value?.time?.hour ?: 0, value?.time?.minute ?: 0, true)
                AlertDialog(
                    onDismissRequest = { open = false },
                    confirmButton = {
                        TextButton(onClick = {
                            open = false
                            val picked = LocalTime(state.hour, state.minute)
                            val earliest = min?.time
                            onChange(TimeValue(if (earliest != null && picked < earliest) earliest else picked), tag)
                        }) { Text(LabelResolver.getString(Keys.keyOf("Ok_Button"))) }
                    },
                    text = { TimePicker(state = state) },
                )
            }
        }
    }
}
