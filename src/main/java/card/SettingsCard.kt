package card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.AppCard
import cards.CardDefaults
import cards.CardStyle

/** A settings card: an [AppCard] in [style] holding the setting's rows; its rows react only while [enabled]. */
@Composable
fun SettingsCard(
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle(CardDefaults),
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    AppCard(modifier = modifier, style = style, disabled = !enabled, content = content)
}
