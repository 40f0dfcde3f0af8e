package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's text in its compiled form, as the hand-compiled screens call it. */
object TextViews {
    /**
     * [app.ui11.AppText]'s compiled form: its first twelve parameters, the composer, the two
     * changed ints and the default mask; [color] is a Color or its packed value.
     */
    fun text(
        modifier: Modifier?,
        text: String?,
        onLinkClick: Any?,
        style: TextStyle?,
        color: Any?,
        maxLines: Int,
        lineHeightScale: Float,
        letterSpacingEm: Double,
        textAlign: Int,
        overflow: Int,
        maxFontScale: Float,
        textIndentEm: Double,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val packedColor = when (color) {
            is Color -> color.value.toLong()
            is Long -> color
            else -> 0L
        }
        app.ui11.AppText(
            modifier, text, onLinkClick, style, packedColor, maxLines, lineHeightScale, letterSpacingEm,
            textAlign, overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
        )
    }
}
