package app.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The content card: a [SurfaceCard] drawn as [options] say, under the name its callers give it. */
object ContentCards {
    @Composable
    fun ContentCard(modifier: Modifier = Modifier, options: CardSpec = CardSpec(), content: @Composable ColumnScope.() -> Unit) {
        SurfaceCard(modifier = modifier, flowSpec = options, content = content)
    }
}
