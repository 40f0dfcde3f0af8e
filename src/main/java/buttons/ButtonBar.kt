@file:JvmName("ButtonBar")
package buttons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults as MaterialCardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardDefaults
import cards.CardStyle

/**
 * A card that groups rows or buttons, drawn as [params] says (colours, shape, border). With an
 * [onClick] the whole card reacts to taps while [enabled].
 */
@Composable
fun ButtonBar(
    modifier: Modifier = Modifier,
    params: CardStyle = CardStyle(CardDefaults),
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = MaterialCardDefaults.cardColors(containerColor = params.containerColor, contentColor = params.contentColor)
    if (onClick != null) {
        Card(onClick, modifier, enabled = enabled, shape = params.shape, colors = colors, border = params.border, content = content)
    } else {
        Card(modifier, shape = params.shape, colors = colors, border = params.border, content = content)
    }
}
