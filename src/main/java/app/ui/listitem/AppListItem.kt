package app.ui.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.listitem.ItemTitle
import app.listitem.ResourceIcon
import screens2.ListItemPart
import theme.AppTheme

/** A list item's subtitle: its [text], drawn small where [size] says so (null: the regular size). */
data class ListItemSubtitle(val text: String, val size: SubtitleSize? = null)

/** A list item's leading part drawn by [content]; [modifier] is not used. */
class ListItemContent(val modifier: Any?, val content: @Composable () -> Unit) : ListItemPart()

/** A list item's trailing selection mark, checked while [selected]; [modifier] and [style] are not used. */
class ListItemSelection(val modifier: Any?, val selected: Boolean, val style: Int)

/**
 * A list row: the [leading] part (a resource icon or drawn content), an [overline] above the
 * [title], the [subtitle] under it, a [value] and the [trailing] selection at the end, and a
 * divider under the row while [showDivider]; a tap runs [onClick] where it is given.
 */
@Composable
fun AppListItem(
    modifier: Modifier = Modifier,
    overline: String? = null,
    title: ItemTitle,
    subtitle: ListItemSubtitle? = null,
    value: String? = null,
    leading: ListItemPart? = null,
    trailing: ListItemSelection? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (leading) {
                is ResourceIcon -> Icon(
                    painter = painterResource(leading.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = (leading.tint as Color?) ?: LocalContentColor.current,
                )
                is ListItemContent -> Box { leading.content() }
                else -> {}
            }
            Column(modifier = Modifier.weight(1f).padding(start = if (leading != null) 16.dp else 0.dp)) {
                overline?.let { Text(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary) }
                Text(
                    text = title.text,
                    style = title.style ?: AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
                subtitle?.let {
                    Text(
                        text = it.text,
                        style = if (it.size == SubtitleSize.SMALL) AppTheme.typography.caption else AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
            value?.let { Text(text = it, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary) }
            trailing?.let { RadioButton(selected = it.selected, onClick = null) }
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
