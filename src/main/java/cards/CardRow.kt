package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card ([AppCard]) in [style] whose [content] is a column of rows. */
@Composable
fun CardRow(
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle(CardDefaults),
    content: @Composable ColumnScope.() -> Unit,
) {
    AppCard(modifier = modifier, style = style, content = content)
}
