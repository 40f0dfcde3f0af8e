package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import app.navigation9.composeInto
import theme.AppTheme
import app.ui11.ListActions

/**
 * The compiled-form entry of [StyledText] (SettingsScreens2.kt) that its restart lambda
 * (app/list/ui/ItemToggleLambda.java) calls: the arguments in StyledText's order, the colour as its
 * packed value, then the composer, the changed flags and the defaults mask (bit i set: parameter i
 * takes StyledText's default). Java cannot name the compiled StyledText (its name carries the
 * colour's mangling), so the lambda's call line names this object. The plain text's entry
 * (app.ui11.ListActions) draws it.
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
        // The text's colour defaults to the theme's, which only the composition can read.
        composeInto(composer, changed) {
            ListActions.applyListAction(
                if (default(0)) null else modifier, value, style,
                if (default(3)) 1 else lineCount, if (default(4)) 0.9f else alpha, if (default(5)) 0.1 else scale,
                if (default(6)) 5 else index, if (default(7)) 2 else extraIndex,
                if (default(8)) AppTheme.colors.textPrimary.value.toLong() else seed,
                currentComposer, 0, if (default(9)) false else enabled,
            )
        }
    }
}
