package app.selection.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.selection.model.SelectableItem

/** The icon of a selectable [item], in the current content colour; nothing for an item without one. */
@Composable
fun ItemIcon(item: SelectableItem) {
    val icon = item.icon ?: return
    Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
}
