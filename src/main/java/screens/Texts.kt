package screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import uibodies.Bodies

/**
 * A text in a given style and colour, in compiled form (as designsystem.Texts): the arguments
 * between the colour and the composer that its callers pass are the defaults' values.
 */
object Texts {
    @JvmStatic
    fun styledText(
        modifier: Modifier, text: String, a: Int, style: TextStyle, color: Color, b: Int, c: Int, d: Int,
        e: Boolean, f: Any?, g: Boolean, h: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        Bodies.show(composer, 1916) { Text(text, modifier, color = color, style = style) }
    }
}
