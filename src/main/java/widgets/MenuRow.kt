/*
 * Lays out one tappable menu row from left to right: a tinted leading icon, a title that takes the
 * spare width, a value text, then a tinted trailing icon.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.listitem.RowTitle
import menuitems.MenuIcon
import rows.RowIcon

/**
 * A menu row with a value: the [leading] icon, the [title], the [value] text and the [trailing]
 * icon at the end; a tap runs [onClick].
 */
@Composable
fun MenuRow(
    leading: MenuIcon,
    title: String,
    value: RowTitle,
    trailing: RowIcon,
    onClick: () -> Unit,
) {
    // The click comes before the padding, so the whole row, padding included, takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(leading.id), contentDescription = null, tint = leading.tint)
        Spacer(Modifier.width(16.dp))
        // Weight 1 lets the title fill the width left by the icons and the value, which pushes
        // them to the edges.
        Text(text = title, modifier = Modifier.weight(1f))
        // Without a style of its own, the value falls back to the current text style.
        if (value.style != null) Text(text = value.text, style = value.style) else Text(text = value.text)
        Spacer(Modifier.width(8.dp))
        Icon(painterResource(trailing.icon), contentDescription = null, tint = trailing.tint)
    }
}
