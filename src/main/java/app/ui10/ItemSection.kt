package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.items.ItemModel

/**
 * One item of a selectable list: its title, dimmed while not [enabled]; a tap while enabled hands
 * the item to [onClick]. Every item but the [first] has a divider above it.
 */
@Composable
fun ItemSection(model: ItemModel, enabled: Boolean, first: Boolean, onClick: (ItemModel) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        if (!first) HorizontalDivider()
        Text(
            model.title,
            Modifier
                .fillMaxWidth()
                .alpha(if (enabled) 1f else 0.38f)
                .clickable(enabled = enabled) { onClick(model) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
