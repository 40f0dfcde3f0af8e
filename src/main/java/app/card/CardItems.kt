package app.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.ListConfig
import app.list.ListItem

/**
 * The items of a card, one under the other: a [CardModel]'s title and subtitle, a list item's text
 * and secondary text, any other item as its text; greyed out while [disabled]. [config] says
 * whether dividers stand between them.
 */
@Composable
fun CardItems(items: List<*>, config: ListConfig, disabled: Boolean) {
    val alpha = if (disabled) 0.38f else 1f
    Column {
        items.forEachIndexed { index, item ->
            if (index > 0 && config.dividers) HorizontalDivider()
            Column(Modifier.padding(16.dp)) {
                when (item) {
                    is CardModel -> {
                        Text(item.title, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = alpha))
                        Text(item.subtitle, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = alpha))
                    }
                    is ListItem -> {
                        Text(item.text, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = alpha))
                        item.secondaryText?.let { Text(it, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = alpha)) }
                    }
                    else -> Text(item.toString(), color = androidx.compose.material3.LocalContentColor.current.copy(alpha = alpha))
                }
            }
        }
    }
}
