package app.screens2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * A field's hint line: [label] while [value] is still empty, in the secondary text colour, or the
 * disabled one when the field is not [enabled].
 */
@Composable
fun HintLine(label: String, value: String, enabled: Boolean) {
    if (value.isEmpty()) {
        Text(
            text = label,
            color = if (enabled) AppTheme.colors.textSecondary else AppTheme.colors.textDisabled,
            style = AppTheme.typography.body,
        )
    }
}
