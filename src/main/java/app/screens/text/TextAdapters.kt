package app.screens.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui11.AppText

/** Drawables by name, as the list rows read them. */
object IconResources {
    /** The id of the app's drawable called [name] (0 where there is none). */
    fun resolve(name: String?): Int = util.IconResources.drawableId(name)
}

/** Numbers read from loosely typed values. */
object NumberValues {
    /** [value] as a whole number: a number's int value, a numeric text's value, else 0. */
    fun intOrZero(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toDoubleOrNull()?.toInt() ?: 0
        else -> 0
    }
}

/** A block of text in its compiled form: the app's text ([AppText.Text]) in the same shape. */
object TextBlocks {
    @JvmStatic
    fun textBlock(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = AppText.Text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )
}
