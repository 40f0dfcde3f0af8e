package wheelpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A [WheelPicker] of the texts [items], starting at [initialValue], its picked row framed in
 * [frameStyle]; each pick is reported to [onValueChanged].
 */
@Composable
fun wheelPicker(
    onValueChanged: (String) -> Unit,
    initialValue: String,
    frameStyle: Color,
    items: List<String>,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    WheelPicker(
        modifier = modifier,
        selectedIndex = maxOf(0, items.indexOf(initialValue)),
        onValueChange = { _, value -> onValueChanged(value) },
        onAccessibilityDoubleTap = {},
        dividerColor = frameStyle,
        list = items,
        enabled = enabled,
        contentDescription = initialValue,
    )
}
