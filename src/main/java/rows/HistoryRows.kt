package rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui11.composeInline
import theme.AppTheme

/**
 * A history row: its [title] and, when [expanded], the [subtitle] (its time) under it; a divider
 * below where [showDivider]. [color] is the title's colour (unspecified: the theme's text colour).
 */
@Composable
fun HistoryRow(
    modifier: Modifier,
    expanded: Boolean,
    showDivider: Boolean,
    subtitle: String,
    title: String,
    color: Color,
) {
    Column(modifier.fillMaxWidth()) {
        Text(title, color = if (color == Color.Unspecified) AppTheme.colors.textPrimary else color)
        if (expanded) Text(subtitle, style = AppTheme.typography.body(), color = AppTheme.colors.textPrimary)
        if (showDivider) HorizontalDivider()
    }
}

/** [HistoryRow] in compiled form; bit 0 of [defaults] leaves the modifier out, bit 6 the colour. */
object HistoryRows {
    @JvmStatic
    fun row(
        modifier: Modifier?, expanded: Boolean, @Suppress("UNUSED_PARAMETER") selected: Boolean, showDivider: Boolean,
        subtitle: String, title: String, color: Long, composer: Composer, changed: Int, defaults: Int,
    ) {
        val rowColor = if (defaults and 0x40 != 0 || color == 0L) Color.Unspecified else Color(color.toULong())
        composeInline(composer, changed) { HistoryRow(modifier ?: Modifier, expanded, showDivider, subtitle, title, rowColor) }
    }
}
