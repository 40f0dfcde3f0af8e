/*
 * Lays out a cleaning mode's selector as one tappable row, with an optional icon beside a column
 * that holds the title over the current value.
 */
package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.AppTheme

/**
 * A cleaning mode's selector: its icon ([iconRes], none when null), [title] over the current
 * [value]; a tap calls [onClick] while [enabled].
 */
@Composable
fun ModeSelector(
    modifier: Modifier = Modifier,
    iconRes: Int?,
    title: String,
    value: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is the tap target. With enabled false it ignores taps, but nothing here dims
    // it, so it is drawn the same.
    Row(
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no content description, accessibility services skip the icon. When iconRes is null,
        // the texts start the row.
        if (iconRes != null) Icon(painter = painterResource(iconRes), contentDescription = null)
        Column {
            Text(text = title)
            Text(text = value)
        }
    }
}
