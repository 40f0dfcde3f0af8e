package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme
import wheelpicker.WheelPicker
import wheelpicker.WheelPickerData

/**
 * Two value-based wheel pickers side by side (e.g. hours and minutes of a timer), each taking half
 * of the row. A newly chosen value is handed to its picker's [WheelPickerData.onValueChange] with
 * its index, unless the picker limits the choice to [WheelPickerData.enabledItems] and the value
 * is not among them.
 */
@Composable
fun WheelPickerSection(
    modifier: Modifier,
    first: WheelPickerData,
    second: WheelPickerData,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionWheel(first, Modifier.weight(1f))
        SectionWheel(second, Modifier.weight(1f))
    }
}

@Composable
private fun SectionWheel(data: WheelPickerData, modifier: Modifier) {
    WheelPicker(
        modifier = modifier,
        value = data.value,
        onValueChange = { value: String?, index: Int ->
            if (value != null && (data.enabledItems.isEmpty() || value in data.enabledItems)) {
                data.onValueChange(index, value)
            }
        },
        dividerColor = AppTheme.colors.textPrimary,
        list = data.items,
        itemsContentDescription = data.itemsContentDescription,
    )
}
