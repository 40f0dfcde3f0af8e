package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui11.AppText

/** The text of the hand-compiled screens, in the compiled form their calls use. */
object Texts {
    /**
     * [text] in [style] and [color], at most [maxLines] lines, cut as [overflow] says; hands on
     * to [AppText] (whose [textAlign] and [overflow] take the values of TextAlign and TextOverflow).
     */
    @JvmStatic
    fun AppText(
        modifier: Modifier?, text: String?, textAlign: Int, style: TextStyle?, color: Color,
        maxLines: Int, minLines: Int, overflow: Int, softWrap: Boolean, onLinkClick: Any?,
        autoSize: Boolean, contentDescription: String?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        AppText.text(
            modifier, text, onLinkClick, style, color.value.toLong(),
            if (defaults and 0x20 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines,
            1f, 0.0, textAlign, if (defaults and 0x80 != 0) 1 else overflow, 0f, 0.0, composer, 0, 0, 0,
        )
    }

    /** [AppText] with the colour before the style, as the card titles call it. */
    @JvmStatic
    fun label(
        modifier: Modifier?, text: String?, onLinkClick: Any?, color: Color, style: TextStyle?,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        AppText.text(
            modifier, text, onLinkClick, style, color.value.toLong(), maxLines, lineHeightScale, letterSpacingEm,
            textAlign, overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
        )
    }
}
