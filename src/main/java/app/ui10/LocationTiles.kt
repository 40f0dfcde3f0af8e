package app.ui10

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.BadgeContent
import app.listitem.ItemTitle
import app.listitem.SlotControl
import app.navigation12.TileTrailing

/**
 * The list tile in the form that the location and air-quality rows call it
 * (app/appliance/nav/LocationAirContent.kt): [badge] is its title, [primaryText] the overline above
 * it, [badgeIcon] the icon at its start, [inline] the dense layout and [trailing] a check mark at
 * its end (shown while checked). It hands on to [renderSection], as the full-form [renderTile]
 * does; with an [onClick] the tile reacts to taps.
 */
@Composable
fun renderTile(
    modifier: Modifier = Modifier,
    primaryText: String? = null,
    badge: ItemTitle,
    badgeIcon: BadgeContent? = null,
    inline: Boolean = false,
    trailing: TileTrailing? = null,
    onClick: (() -> Unit)? = null,
) {
    val checkLabel = trailing?.contentDescription
    val checkMark: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = checkLabel) }
    renderSection(
        modifier = modifier,
        clickable = onClick != null,
        overline = primaryText,
        title = badge,
        trailingText = null,
        leadingControl = badgeIcon,
        trailingControl = if (trailing != null && trailing.checked) SlotControl(checkLabel, checkMark) else null,
        dense = inline,
        onClick = onClick,
    )
}
