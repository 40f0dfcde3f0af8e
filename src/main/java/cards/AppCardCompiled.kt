package cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** [AppCard] with its content in the compiled form (`rememberComposableLambda` of a ColumnScope body). */
@Composable
fun AppCard(modifier: Modifier, style: CardStyle, content: ComposableLambda) {
    AppCard(modifier = modifier, style = style) {
        content.invoke(this, currentComposer, 0)
    }
}
