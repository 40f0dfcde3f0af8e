@file:JvmName("ListRenderer")
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A titled list in its compiled form (app.compose.ComposableListCall kind 0): [title], then one
 * row a line of [items], each with the entry of [values] at the same place beside it (none where
 * [values] is shorter), in [style] and the packed colour [color].
 */
@Composable
fun renderList(modifier: Modifier = Modifier, title: String, items: List<*>, values: List<*>, style: TextStyle, color: Long) {
    val textColor = Color(color.toULong())
    Column(modifier = modifier) {
        Text(text = title, style = style, color = textColor)
        items.forEachIndexed { index, item ->
            Row {
                Text(text = item?.toString().orEmpty(), style = style, color = textColor)
                Spacer(Modifier.weight(1f))
                Text(text = values.getOrNull(index)?.toString().orEmpty(), style = style, color = textColor)
            }
        }
    }
}
