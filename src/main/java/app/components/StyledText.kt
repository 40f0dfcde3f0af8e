package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import texts.AppTexts

/**
 * The design system's styled text in the compiled form that hand-compiled screens call it in: a
 * [text] in [style] and [color], aligned by [textAlign] (a TextAlign value), followed by the text's
 * further settings ([maxLines], [overflow], [minLines], [softWrap], [onTextLayout], [autoSize],
 * [inlineContent]) and the Composer, changed and default ints. It is drawn as the app's text
 * ([AppTexts.AppText]); of the further settings it hands on the line limit and overflow, the
 * others have no counterpart there. A set bit of [defaults] (bit i for parameter i) leaves that
 * parameter at its default.
 */
fun StyledText(
    modifier: Modifier?, text: String?, textAlign: Int, style: TextStyle?, color: Color,
    maxLines: Int, overflow: Int, minLines: Int, softWrap: Boolean, onTextLayout: Any?, autoSize: Boolean,
    inlineContent: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // The app's text takes: modifier 0, text 1, onLinkClick 2, style 3, color 4, maxLines 5,
    // lineHeightScale 6, letterSpacingEm 7, textAlign 8, overflow 9, maxFontScale 10, textIndentEm 11.
    var mapped = (defaults and 0x1B) or (1 shl 2) or (1 shl 6) or (1 shl 7) or (1 shl 10) or (1 shl 11)
    if (defaults and (1 shl 2) != 0) mapped = mapped or (1 shl 8)
    if (defaults and (1 shl 5) != 0) mapped = mapped or (1 shl 5)
    if (defaults and (1 shl 6) != 0) mapped = mapped or (1 shl 9)
    AppTexts.AppText(
        modifier, text, null, style, color, maxLines, 0f, 0.0, textAlign, overflow, 0f, 0.0,
        composer, changed and 0x7F, 0, mapped,
    )
}

/** [StyledText] with the colour given as its packed value. */
fun StyledText(
    modifier: Modifier?, text: String?, textAlign: Int, style: TextStyle?, color: Long,
    maxLines: Int, overflow: Int, minLines: Int, softWrap: Boolean, onTextLayout: Any?, autoSize: Boolean,
    inlineContent: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = StyledText(
    modifier, text, textAlign, style, Color(color.toULong()), maxLines, overflow, minLines, softWrap, onTextLayout,
    autoSize, inlineContent, composer, changed, changed1, defaults,
)

/** The holder under which some hand-compiled screens call [StyledText] (as `AppText`). */
object StyledTexts {
    @JvmStatic
    fun AppText(
        modifier: Modifier?, text: String?, textAlign: Int, style: TextStyle?, color: Color,
        maxLines: Int, overflow: Int, minLines: Int, softWrap: Boolean, onTextLayout: Any?, autoSize: Boolean,
        inlineContent: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = StyledText(
        modifier, text, textAlign, style, color, maxLines, overflow, minLines, softWrap, onTextLayout, autoSize,
        inlineContent, composer, changed, changed1, defaults,
    )
}
