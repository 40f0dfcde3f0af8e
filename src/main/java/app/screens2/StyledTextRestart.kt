package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.navigation9.composeInto
import theme.AppTheme
import app.screens2.StyledText as StyledTextComposable

/**
 * The compiled-form entry of [StyledText] (SettingsScreens2.kt) that its restart lambda
 * (app/list/ui/ItemToggleLambda.java) calls: the arguments in StyledText's order, the colour as its
 * packed value, then the composer, the changed flags and the defaults mask (bit i set: parameter i
 * takes StyledText's default). Java cannot name the compiled StyledText (its name carries the
 * colour's mangling), so the lambda's call line names this object.
 */
object StyledTextRestart {
    @JvmStatic
    fun StyledText(
        modifier: Modifier?,
        value: String,
        style: TextStyle,
        lineCount: Int,
        alpha: Float,
        scale: Double,
        index: Int,
        extraIndex: Int,
        seed: Long,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        composeInto(composer, changed) {
            StyledTextComposable(
                modifier = if (default(0) || modifier == null) Modifier else modifier,
                value = value,
                style = style,
                lineCount = if (default(3)) 1 else lineCount,
                alpha = if (default(4)) 0.9f else alpha,
                scale = if (default(5)) 0.1 else scale,
                index = if (default(6)) 5 else index,
                extraIndex = if (default(7)) 2 else extraIndex,
                seed = if (default(8)) AppTheme.colors.textPrimary else Color(seed.toULong()),
                enabled = if (default(9)) false else enabled,
            )
        }
    }
}
