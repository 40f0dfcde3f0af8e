/*
 * Draws one menu row in Compose: a full-width column holding a padded row (an optional icon, then
 * the title) and an optional divider below. The tap handler is picked before layout, and the icon
 * id is checked against the app's resources so that an id the app lacks draws no icon.
 */
package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import menuitems.MenuIcon
import menuitems.MenuText

/**
 * One row of a menu: the [icon] (drawn when the app has that drawable) before the [title], a
 * divider below when [showDivider]; a tap runs [onClick] or, where that is not given, [onSelect].
 */
@Composable
fun MenuRow(
    modifier: Modifier = Modifier,
    icon: MenuIcon,
    title: MenuText,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
    onSelect: (() -> Unit)? = null,
) {
    // onClick wins when both are given; with neither, the row gets no clickable modifier and takes
    // no taps.
    val action = onClick ?: onSelect
    val resources = LocalContext.current.resources
    // getResourceName throws for an id the app lacks (0, for example), so a failed lookup leaves
    // the icon out.
    val hasIcon = runCatching { resources.getResourceName(icon.id) }.isSuccess
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (action != null) Modifier.clickable(onClick = action) else Modifier)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (hasIcon) {
                Icon(painterResource(icon.id), contentDescription = null, tint = icon.tint, modifier = Modifier.padding(end = 16.dp))
            }
            Text(text = title.text)
        }
        // The divider sits outside the padded row, so it spans the column's full width.
        if (showDivider) HorizontalDivider()
    }
}
