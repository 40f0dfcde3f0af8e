package app.ui11

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The composables that the form screens of this package draw their parts with. */
object Composables {

    /** A text of the design system ([AppText]) in [style] and [color]. */
    @Composable
    fun renderText(
        modifier: Modifier = Modifier,
        text: String,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
    ) {
        AppText(modifier = modifier, text = text, style = style, color = color)
    }
}
