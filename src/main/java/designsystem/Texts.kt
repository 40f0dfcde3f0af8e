// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package designsystem

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import uibodies.Bodies

/** A text in a given style and colour, in compiled form (the other arguments are the defaults). */
object Texts {
    fun styledText(
        modifier: Modifier, text: String, annotated: Any?, style: TextStyle, color: Color, a: Int, b: Float, c: Double,
        d: Int, e: Int, f: Float, g: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        Bodies.show(composer, 2109) { Text(text, modifier, color = color, style = style) }
    }
}
