package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The entries of [items] as a bulleted list in [style] and [color], [spacing] dp apart; nothing without items. */
@Composable
fun ShowItemList(modifier: Modifier, items: List<*>?, style: TextStyle, color: Color, spacing: Int) {
    if (items.isNullOrEmpty()) return
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        items.forEach { item -> Text("\u2022 ${item ?: ""}", style = style, color = color) }
    }
}
