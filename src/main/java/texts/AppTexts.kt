/*
 * Two static overloads forward every argument, in the same order, to AppText.Text and return its
 * result. They differ only in the colour's type, a Compose Color or a Long, so the argument's type
 * picks the AppText.Text overload that is reached.
 */
package texts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui11.AppText

/** The app's text in the compiled form that hand-compiled screens call: [AppText.Text]. */
object AppTexts {
    /**
     * The composer, changed, changed1 and defaults flags are handed on untouched, so their bits
     * must match AppText.Text's own parameter order.
     */
    @JvmStatic
    fun AppText(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = AppText.Text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    /**
     * Same forwarding with the colour as a Long.
     */
    @JvmStatic
    fun AppText(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = AppText.Text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )
}
