package app.ui11

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.navigation9.composeInto
import app.screens2.StyledText

/**
 * The compiled-form entry that app/list/ui/SelectionActionLambda.java (kinds other than 0) replays:
 * app.screens2.StyledText (the text that shrinks to fit) for a plain text, with its line count,
 * alpha, scale, indices and colour (the packed value), then the composer and the changed flags, and
 * whether it is [enabled] (StyledText's default where not given).
 */
object ListActions {
    @JvmStatic
    @JvmOverloads
    fun applyListAction(
        modifier: Modifier?,
        text: String,
        style: TextStyle,
        lineCount: Int,
        alpha: Float,
        scale: Double,
        index: Int,
        extraIndex: Int,
        seed: Long,
        composer: Composer,
        changed: Int,
        enabled: Boolean = false,
    ) {
        composeInto(composer, changed) {
            StyledText(
                modifier = modifier ?: Modifier,
                value = text,
                style = style,
                lineCount = lineCount,
                alpha = alpha,
                scale = scale,
                index = index,
                extraIndex = extraIndex,
                seed = Color(seed.toULong()),
                enabled = enabled,
            )
        }
    }
}
