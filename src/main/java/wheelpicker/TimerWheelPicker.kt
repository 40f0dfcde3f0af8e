package wheelpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The wheel as the timer panel (app/ui10/TimerPanelKt.kt) calls it: [list] from [initialIndex],
 * each item shown by [labelOf] (null: its text). A newly chosen item goes to [onWheelChange] with
 * its position, then [onScrollFinished] runs; an accessibility double tap chooses the next item.
 * [unit] (what the wheel counts, e.g. hours) is its content description.
 */
@Composable
fun WheelPicker(
    modifier: Modifier,
    labelOf: ((String) -> String)?,
    initialIndex: Int,
    onWheelChange: (Int, String) -> Unit,
    onScrollFinished: () -> Unit,
    color: Color,
    list: List<String>,
    isEnabled: Boolean,
    unit: String,
) {
    val current = remember { mutableIntStateOf(initialIndex) }
    val choose = { index: Int, item: String ->
        current.intValue = index
        onWheelChange(index, item)
        onScrollFinished()
    }
    WheelPicker(
        modifier = modifier,
        labelOf = labelOf ?: { item: String -> item },
        selectedIndex = initialIndex,
        onValueChange = choose,
        onAccessibilityDoubleTap = {
            if (list.isNotEmpty()) {
                val next = (current.intValue + 1) % list.size
                choose(next, list[next])
            }
        },
        dividerColor = color,
        list = list,
        enabled = isEnabled,
        contentDescription = unit,
    )
}
