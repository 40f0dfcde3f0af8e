/*
 * Draws a full-width single-choice row of segmented buttons, one per option, selecting each button
 * whose value equals selectedValue and sending a tapped option's value to onValueChange. The
 * picker holds no selection itself, so the highlight moves only when the caller passes the new
 * value back.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cooking.ui.PickerSize2
import app.picker.PickerOptions

/**
 * A row of segments, one per option; the segment whose value is [selectedValue] is selected, and
 * choosing another hands its value to [onValueChange]. A disabled option cannot be chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedPicker(
    modifier: Modifier = Modifier,
    size: PickerSize2 = PickerSize2.LARGE,
    options: PickerOptions,
    selectedValue: String,
    onValueChange: (String) -> Unit,
) {
    // SMALL gives 36 dp segments; LARGE and any other size give 48 dp.
    val height = if (size == PickerSize2.SMALL) 36.dp else 48.dp
    SingleChoiceSegmentedButtonRow(modifier = modifier.fillMaxWidth()) {
        // The index and the option count let itemShape round only the outer corners of the first
        // and last segments.
        options.options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = option.value == selectedValue,
                onClick = { onValueChange(option.value) },
                shape = SegmentedButtonDefaults.itemShape(index, options.options.size),
                enabled = !option.disabled,
                modifier = Modifier.height(height),
            ) {
                Text(option.label)
            }
        }
    }
}
