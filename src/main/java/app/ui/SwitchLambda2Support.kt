package app.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui11.ScreenHelpers
import composables.ComposableBlock
import panels.PanelState
import panels.PanelStyle
import panels.Panels
import styles.StyleSpec

// Names that SwitchLambda2's kinds call under shapes their classes do not give.

/** A panel in [state]'s modifier and scrolling, in [style], around [content]. */
internal fun Panels.Panel(state: PanelState, style: PanelStyle, content: ComposableBlock, composer: Composer, changed: Int) {
    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(-1210432716, true, object : Function2<Composer, Int, Unit> {
        override fun invoke(c: Composer, ch: Int) = content.call(null, c, ch)
    }) as ComposableLambda
    Panel(state.modifier, style, state.scrollable, lambda, composer, changed, 0)
}

/** [modifier] with [style]'s background. */
internal fun ScreenHelpers.withStyle(modifier: Modifier, style: StyleSpec): Modifier = modifier.background(style.background)

/** File checks of the batch upload, by the names the upload calls (a file that cannot be checked does not exist). */
object ShapeDebugFiles {
    fun exists(file: java.io.File): Boolean = try {
        file.exists()
    } catch (e: SecurityException) {
        false
    }
}

/** [value] in whole pixels at this density. */
internal fun androidx.compose.ui.unit.Density.roundToPx(value: androidx.compose.ui.unit.Dp): Int = value.roundToPx()
