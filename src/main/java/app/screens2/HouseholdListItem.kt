package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.listitem.BadgeData
import app.listitem.BaseIcon
import app.listitem.ListItemPosition
import app.listitem.ResourceIcon
import app.listitem.TrailingArrow

/**
 * One row of a grouped list (the household's members): an optional [leading] icon, its [label] and,
 * at its end, a badge ([BadgeData]), an icon or a forward arrow ([TrailingArrow]). The row's
 * corners follow its [position] in the group,
 * a divider follows it when [showDivider], and a click calls [onClick] when one is given.
 */
@Composable
fun ListItem(
    position: ListItemPosition,
    label: String?,
    showDivider: Boolean = false,
    trailing: Any? = null,
    leading: Any? = null,
    onClick: (() -> Unit)? = null,
) {
    val corner = 12.dp
    val shape = when (position) {
        ListItemPosition.SINGLE -> RoundedCornerShape(corner)
        ListItemPosition.TOP -> RoundedCornerShape(topStart = corner, topEnd = corner)
        ListItemPosition.BOTTOM -> RoundedCornerShape(bottomStart = corner, bottomEnd = corner)
        ListItemPosition.MIDDLE -> RectangleShape
    }
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(Modifier.fillMaxWidth().clip(shape).then(clickable)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            RowIcon(leading)
            Text(label.orEmpty(), Modifier.weight(1f))
            when (trailing) {
                is BadgeData -> Text(trailing.text)
                is TrailingArrow -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                else -> RowIcon(trailing)
            }
        }
        if (showDivider) HorizontalDivider()
    }
}

/** A row's icon: a [ResourceIcon] or [BaseIcon] drawable in its tint (the content colour when none). */
@Composable
private fun RowIcon(icon: Any?) {
    when (icon) {
        is ResourceIcon -> Icon(painterResource(icon.iconRes), null, tint = icon.tint ?: LocalContentColor.current)
        is BaseIcon -> Icon(painterResource(icon.iconRes), null, tint = icon.tint ?: LocalContentColor.current)
    }
}
