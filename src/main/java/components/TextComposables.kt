package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The design system's texts under the names that the compiled screen lambdas call. */
object TextComposables {
    /**
     * [app.ui11.AppText] in its compiled form (an explicit Composer, two changed ints and a default
     * mask), with [color] as a Color: the app's text with its light markup.
     */
    fun AppText(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        app.ui11.AppText(
            modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
            overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
        )
    }

    /** [AppText] with [color] as a packed Color value (Long), as compiled code passes it. */
    fun AppText(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        app.ui11.AppText(
            modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
            overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
        )
    }
}
