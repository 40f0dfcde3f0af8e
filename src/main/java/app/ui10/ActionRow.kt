package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rowcontent.TextValue
import theme.AppTheme

/**
 * A tappable row of a screen's action list: its [title] across the full width, running [onClick]
 * when tapped, with a divider under it when [showDivider] is set (another row follows).
 */
@Composable
fun ActionRow(
    title: TextValue,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title.text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = AppTheme.spacing.horizontal, vertical = AppTheme.spacing.verticalPadding),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        if (showDivider) {
            HorizontalDivider(color = AppTheme.colors.divider)
        }
    }
}
