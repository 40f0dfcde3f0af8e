package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.size.Size2
import theme.AppTheme

/**
 * The inside of the card of [item], the [index]th of a horizontal list, [width] wide: its badge
 * (when it has one), its text and its descriptions, small or large as the item asks (none with
 * NONE). A [highlighted] item shows its text in the primary colour. Tapping the card runs the
 * item's onClick when it has one.
 */
@Composable
fun ListItemDescriptions(width: Dp, index: Int, highlighted: Boolean, item: HorizontalListItemData) {
    val onClick = item.onClick
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(modifier = modifier.width(width).padding(16.dp)) {
        item.badgeText?.let { badge ->
            Text(text = badge, style = AppTheme.typography.caption, color = AppTheme.colors.primary)
        }
        item.text?.let { text ->
            Text(
                text = text,
                style = AppTheme.typography.body,
                color = if (highlighted) AppTheme.colors.primary else AppTheme.colors.textPrimary,
            )
        }
        val descriptionStyle = when (item.descriptionTextStyle) {
            Size2.SMALL -> AppTheme.typography.caption
            Size2.LARGE -> AppTheme.typography.body
            Size2.NONE -> null
        }
        if (descriptionStyle != null) {
            item.descriptions.orEmpty().forEach { description ->
                Text(text = description, style = descriptionStyle, color = AppTheme.colors.textSecondary)
            }
        }
    }
}
