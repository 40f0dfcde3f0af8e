package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A setting's card in [style] around [content]; dimmed unless [enabled] (app.ui11.MixedUiHelpers). */
@Composable
fun SettingCard(
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle(CardDefaults),
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    AppCard(modifier = modifier, style = style, disabled = !enabled, content = content)
}
