/*
 * Draws the options as a column of clickable text rows, each written by the formatter. The row
 * equal to the selected option takes the accent colour, and a click hands that option and its
 * index to onSelected.
 */
package picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A picker of [options], each shown by [formatter]; the [selected] one in [accentColor]. A click
 * hands the option and its position to [onSelected].
 */
@JvmName("TimeWheelPicker")
@Composable
fun TimeWheelPicker(
    modifier: Modifier,
    formatter: (Any?) -> String,
    selected: Any?,
    onSelected: (Any?, Any?) -> Unit,
    accentColor: Color,
    options: List<*>,
    label: String? = null,
    looping: Boolean = false,
    contentDescription: String? = null,
    compact: Boolean = false,
) {
    // The caller's modifier applies to the whole column, not to each row.
    Column(modifier) {
        // A label, when given, sits above the first option.
        label?.let { Text(it) }
        // Rows match the selection by equality, so duplicate options are all tinted. Rows get 4 dp
        // of vertical padding when compact and 8 dp otherwise.
        options.forEachIndexed { index, option ->
            Text(
                formatter(option),
                Modifier.fillMaxWidth().clickable { onSelected(option, index) }.padding(vertical = if (compact) 4.dp else 8.dp),
                color = if (option == selected) accentColor else Color.Unspecified,
            )
        }
    }
}
