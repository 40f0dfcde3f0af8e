package buttons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.buttons.ButtonBarStyle
import cards.CardStyle

/**
 * A bar of buttons drawn as [style] says, holding [content]: the Default layout is the standard
 * row of buttons, starting at the row's start.
 */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, style: ButtonBarStyle, content: @Composable () -> Unit) {
    ButtonBar(modifier = modifier, layout = ButtonBarLayout(ButtonBarMode.Standard, Alignment.Start)) { content() }
}

/** The card of rows drawn as [style] says (the [params] form under the name its callers give). */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, style: CardStyle, content: @Composable ColumnScope.() -> Unit) {
    ButtonBar(modifier = modifier, params = style, enabled = true, onClick = null, content = content)
}
