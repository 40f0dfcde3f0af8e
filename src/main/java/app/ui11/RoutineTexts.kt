package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** The text lines of a routine card. */
object RoutineTexts {
    /** One setting of a routine ([text]), in [style] and [color]. */
    @Composable
    fun RoutineSetting(
        modifier: Modifier,
        text: String,
        style: TextStyle,
        color: Color,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        AppText(modifier = modifier, text = text, style = style, color = color, maxLines = maxLines, overflow = overflow)
    }
}
