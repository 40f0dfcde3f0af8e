/*
 * Draws one tappable list row, an icon followed by the title, inside a column that can add a
 * divider beneath it. Every value comes from the caller, and the row holds no state.
 */
package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.listitem.BadgeContent
import app.listitem.ItemTitle
import app.ui11.AppText
import theme.AppTheme

/**
 * A row of the add-zone list (ScreenContentLambda kind 0): the [icon] at its start and the [title], a divider under it
 * when [showDivider]; a tap runs [onClick] while [enabled].
 */
@Composable
fun ZoneListRow(title: ItemTitle, icon: BadgeContent, enabled: Boolean, showDivider: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // With enabled false the clickable ignores taps, so onClick never runs, but the row is
        // still shown.
        Row(
            Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint is copied to a local so the null check below can narrow it. Without a tint,
            // the Icon uses its default colour.
            val tint = icon.tint
            if (tint != null) Icon(painterResource(icon.icon), null, tint = tint) else Icon(painterResource(icon.icon), null)
            AppText(text = title.text, style = title.style ?: AppTheme.typography.body, color = AppTheme.colors.textPrimary)
        }
        // The divider sits in the column, outside the clickable row, so it does not respond to
        // taps.
        if (showDivider) HorizontalDivider()
    }
}
