package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/** How a bar lays out its buttons or tags in a row: its [mode] and their [alignment] along the row. */
class ButtonBarLayout(val mode: ButtonBarMode, val alignment: Alignment.Horizontal)

/** A bar of buttons or tags laid out in a row as [layout] says. */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, layout: ButtonBarLayout, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small, layout.alignment),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
