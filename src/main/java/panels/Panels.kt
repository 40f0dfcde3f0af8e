package panels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Panels, in the compiled form that hand-compiled screens call (with their composer). */
object Panels {
    /** [Panel] as hand-compiled screens call it, with a panel set-up ([config]) in place of its style. */
    @JvmStatic
    fun panel(
        modifier: Modifier?,
        config: PanelConfig,
        scrollable: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = Panel(modifier, config.style, scrollable, content, composer, changed, defaults)

    /**
     * A panel around [content], filled as [style] says, scrolling when [scrollable]; [changed] and
     * [defaults] are the compiled call's flags (bit 1 of [defaults]: no modifier given).
     */
    @JvmStatic
    fun Panel(
        modifier: Modifier?,
        style: PanelStyle,
        scrollable: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val given = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        val body: @Composable () -> Unit = { PanelBody(given, style, scrollable, content) }
        composer.startReplaceGroup(-1210432715)
        composableLambdaInstance(-1210432715, true, body).invoke(composer, changed and 0xe)
        composer.endReplaceGroup()
    }

    @Composable
    private fun PanelBody(modifier: Modifier, style: PanelStyle, scrollable: Boolean, content: ComposableLambda) {
        val fill = when (style.fill) {
            PanelFill.DEFAULT -> style.color ?: MaterialTheme.colorScheme.surface
            PanelFill.TRANSPARENT -> Color.Transparent
        }
        val base = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(fill)
        Column(modifier = if (scrollable) base.verticalScroll(rememberScrollState()) else base) {
            val slot: @Composable () -> Unit = { content.invoke(androidx.compose.runtime.currentComposer, 0) }
            slot()
        }
    }
}
