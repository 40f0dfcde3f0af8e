/*
 * Draws a non-lazy vertical list from ListRowData. Each row is a clickable column with a title
 * line, an optional badge and an optional line of details. Every item is composed at once, so a
 * long list costs more than a lazy list would.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.list.ListRowData
import app.ui.rows.RowSize
import app.ui11.AppText
import theme.AppTheme

/** The rows of [items], one under the other: title, badge and details; a tap runs the row's action. */
@Composable
fun ItemList(modifier: Modifier = Modifier, items: List<ListRowData>) {
    Column(modifier = modifier.fillMaxWidth()) {
        // LARGE rows get spacingMedium vertical padding and all other sizes get spacingSmall.
        // Because clickable comes before padding, the padded area is part of the tap target.
        items.forEach { row ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = row.onClick)
                    .padding(
                        horizontal = AppTheme.dimensions.screenPadding,
                        vertical = if (row.size == RowSize.LARGE) AppTheme.dimensions.spacingMedium else AppTheme.dimensions.spacingSmall,
                    ),
            ) {
                Row {
                    AppText(text = row.title, style = AppTheme.typography.bodyMedium)
                    // The spacer is added only with a badge, so a title without a badge has no
                    // trailing gap.
                    row.badge?.let {
                        Spacer(Modifier.width(AppTheme.dimensions.spacingSmall))
                        AppText(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.primary)
                    }
                }
                // Empty detail strings are dropped before joining. For example, ["2 h", "", "Eco"]
                // gives "2 h · Eco", and when every entry is empty the details line is omitted.
                val details = row.details.filter { it.isNotEmpty() }
                if (details.isNotEmpty()) {
                    AppText(text = details.joinToString(" · "), style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                }
            }
        }
    }
}
