/*
 * Draws one card row. A full-width Material card holds a column padded by 16 dp: the optional
 * caption, then a row where the title takes the free width and the badge and trailing element
 * follow it, then the caller's content and an optional divider. The colours and the merged
 * semantics are chosen before the card is built.
 */
package app.di.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.listitem.BadgeData
import app.listitem.ItemAccessibility
import app.listitem.ItemTitle
import app.listitem.ResourceIcon
import app.listitem.SwitchTrailing

/**
 * A card row (the composable form of [EmptyCard] the list item samples call): an optional
 * [caption] over the [title] with its [badge], a [trailing] icon or switch, the [content] under
 * them and a divider when [showDivider]; [highlighted] draws it in the accent container colour.
 */
@Composable
fun EmptyCard(
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    caption: String? = null,
    title: ItemTitle,
    badge: BadgeData? = null,
    trailing: Any? = null,
    showDivider: Boolean = false,
    accessibility: ItemAccessibility? = null,
    content: @Composable () -> Unit,
) {
    // Highlighted cards use the theme's secondaryContainer; any other card keeps the default card
    // colours.
    val colors = if (highlighted) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else CardDefaults.cardColors()
    // Descendants merge into one accessibility node only when accessibility is set and its flag is
    // true; null or false keeps each text as its own node.
    val semantics = if (accessibility?.mergeDescendants == true) Modifier.semantics(mergeDescendants = true) {} else Modifier
    Card(modifier = modifier.fillMaxWidth().then(semantics), colors = colors) {
        Column(modifier = Modifier.padding(16.dp)) {
            caption?.let { Text(text = it, style = MaterialTheme.typography.labelSmall) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null style falls back to titleMedium; weight(1f) pushes the badge and the
                // trailing element to the row's end.
                Text(text = title.text, style = title.style ?: MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                badge?.let { Text(text = it.text, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 8.dp)) }
                // trailing is untyped: only SwitchTrailing and ResourceIcon draw anything, so null
                // or any other value leaves the end of the row empty.
                when (trailing) {
                    is SwitchTrailing -> Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange, enabled = trailing.enabled)
                    is ResourceIcon -> androidx.compose.material3.Icon(
                        painter = androidx.compose.ui.res.painterResource(trailing.iconRes),
                        contentDescription = null,
                    )
                    else -> Unit
                }
            }
            content()
            // The divider sits inside the card's padding, 8 dp under the content.
            if (showDivider) HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
        }
    }
}
