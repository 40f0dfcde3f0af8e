package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A piece of text of a settings screen, in its own [style] where it has one. */
data class TextElement(val text: String, val style: TextStyle? = null)

/** The texts of a settings screen. */
object TextElementViews {
    /** [text] one under the other, [spacing] apart. */
    @Composable
    fun TextElements(text: List<TextElement>, spacing: Dp) {
        Column(verticalArrangement = Arrangement.spacedBy(spacing)) {
            for (element in text) {
                if (element.style != null) Text(text = element.text, style = element.style) else Text(text = element.text)
            }
        }
    }
}

/** A column of content, aligned by [horizontalAlignment], inside [padding]. */
@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    padding: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.padding(padding), horizontalAlignment = horizontalAlignment, content = content)
}

/** Clips the content to [shape], the shape a touchable label takes. */
fun Modifier.tactile2(shape: Shape): Modifier = clip(shape)

/** Dims the content while [disabled]. */
fun Modifier.alpha2(disabled: Boolean): Modifier = alpha(if (disabled) 0.38f else 1f)
