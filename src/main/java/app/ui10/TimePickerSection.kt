package app.ui10

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui11.WheelPicker
import wheelpicker.WheelPickerData

/**
 * The hours and minutes wheels of a time picker, side by side; a turn hands the position and
 * value to the wheel's own callback. The wheels turn only while [isPickerClickable].
 */
@Composable
fun TimePickerSection(
    modifier: Modifier,
    hoursData: WheelPickerData,
    minsData: WheelPickerData,
    isPickerClickable: Boolean,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        listOf(hoursData, minsData).forEach { data ->
            WheelPicker(
                value = data.value.orEmpty(),
                onValueChange = { index, value -> data.onValueChange(index, value) },
                color = Color.Unspecified,
                expandedValueRange = data.items,
                LocalClickableModifier = data.itemsContentDescription,
                showGradients = true,
                enabled = isPickerClickable,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
