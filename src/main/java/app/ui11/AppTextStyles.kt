package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [AppText] for callers that name the text style `styles` (app.ui4.ComposableContent). */
@Composable
fun AppText(text: String, styles: TextStyle, color: Color) {
    AppText(text = text, style = styles, color = color)
}
