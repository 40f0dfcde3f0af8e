@file:JvmName("DispatchLambdaCalls")

package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui10.renderLabel as renderColoredLabel

/**
 * app.ui10.renderLabel (ContentRendererKt) for Java callers (DispatchLambda kind 9): its colour
 * parameter is an inline class, so its compiled name is mangled and Java cannot name it; this one
 * takes the boxed colour (null: the default title colour) and hands on to it.
 */
@Composable
fun renderLabel(overline: String?, title: String, style: TextStyle, titleColor: Any?) {
    renderColoredLabel(overline, title, style, titleColor as Color?)
}
