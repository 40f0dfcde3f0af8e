package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.listitem.BadgeContent
import app.listitem.ItemDescription
import app.listitem.ItemTitle

/**
 * A list tile in the compiled form (Composer, two changed words, defaults mask) that the
 * hand-compiled lambdas of app.welvevia.ui call: the [leading] badge, the [title] with the
 * [description] below, the [trailing] badge; a tap runs [onClick] while [enabled]; a divider
 * below when [showDivider]. Slots 2, 5, 6, 7 and 11 are passed null by every caller and draw
 * nothing. A set bit n of [defaults] gives parameter n its default (enabled: true; showDivider:
 * false; the others: none).
 */
fun renderTile(
    modifier: Modifier?,
    enabled: Boolean,
    slot2: Any?,
    title: ItemTitle,
    description: ItemDescription?,
    slot5: Any?,
    slot6: Any?,
    slot7: Any?,
    leading: BadgeContent?,
    trailing: BadgeContent?,
    showDivider: Boolean,
    slot11: Any?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    val isEnabled = if (defaults and 2 != 0) true else enabled
    val divider = if (defaults and (1 shl 10) != 0) false else showDivider
    val body: @Composable () -> Unit = {
        Tile(mod, isEnabled, title, if (defaults and (1 shl 4) != 0) null else description,
            if (defaults and (1 shl 8) != 0) null else leading,
            if (defaults and (1 shl 9) != 0) null else trailing, divider, onClick)
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
}

@Composable
private fun Tile(
    modifier: Modifier,
    enabled: Boolean,
    title: ItemTitle,
    description: ItemDescription?,
    leading: BadgeContent?,
    trailing: BadgeContent?,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leading?.let { Badge(it) }
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                if (title.style != null) Text(title.text, style = title.style) else Text(title.text)
                description?.let { Text(it.text) }
            }
            trailing?.let { Badge(it) }
        }
        if (showDivider) HorizontalDivider()
    }
}

@Composable
private fun Badge(badge: BadgeContent) {
    if (badge.icon == 0) return
    Image(
        painter = painterResource(badge.icon),
        contentDescription = null,
        colorFilter = badge.tint?.let { ColorFilter.tint(it) },
    )
}
