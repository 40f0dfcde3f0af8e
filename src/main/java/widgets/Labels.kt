// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import uibodies.Bodies

/** A caption in compiled form: [text] in [style] and [color] (packed; 0 for the current one), tagged [tag] when given. */
object Labels {
    fun caption(
        text: String, tag: String, modifier: Modifier, style: TextStyle?, color: Long, a: Any?, b: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        Bodies.show(composer, 2114) {
            Text(
                text, if (tag.isEmpty()) modifier else modifier.testTag(tag),
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                style = style ?: LocalTextStyle.current
            )
        }
    }

    /**
     * A label in compiled form: [text] in [style] and [color], on [modifier]. [extra] and the
     * numbers are the compiled Text's slots that its callers leave at their defaults.
     */
    fun label(
        modifier: Modifier?, text: String?, extra: Any?, style: TextStyle, color: Color,
        a: Int, b: Float, c: Double, d: Int, e: Int, f: Float, g: Double,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        Bodies.show(composer, 2115) {
            Text(text.orEmpty(), modifier ?: Modifier, color = color, style = style)
        }
    }
}
