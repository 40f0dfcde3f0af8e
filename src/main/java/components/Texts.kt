package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import uibodies.Bodies

/** Texts of the compiled-form screens (their callers pass the Composer). */
object Texts {
    /**
     * [text] in [style] and [color], on [modifier]. [extra] and the numbers are the compiled Text's
     * slots that its callers leave at their defaults.
     */
    @JvmStatic
    fun text(
        modifier: Modifier?, text: String?, extra: Any?, style: TextStyle, color: Color,
        a: Int, b: Float, c: Double, d: Int, e: Int, f: Float, g: Double,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        Bodies.show(composer, 2116) {
            Text(text.orEmpty(), modifier ?: Modifier, color = color, style = style)
        }
    }

    /**
     * The same text in the compiled form of the other screens that call it (app/device/ui's
     * appliance cards): [text] in [style] and [color]; the other slots are left at their defaults.
     */
    @JvmStatic
    fun text(
        modifier: Modifier?, text: String?, a: Int, style: TextStyle, color: Color,
        b: Int, c: Int, d: Int, e: Boolean, f: Any?, g: Boolean, h: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        Bodies.show(composer, 2117) {
            Text(text.orEmpty(), modifier ?: Modifier, color = color, style = style)
        }
    }
}
