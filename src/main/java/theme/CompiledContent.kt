package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Runs a composable body from a hand-compiled caller that holds only a [Composer] and its changed
 * flags (app.device.ui.FlagDispatchLambda's callees).
 */
object CompiledContent {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun run(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /** [content] inside [AppTheme] with [darkMode]. */
    @JvmStatic
    fun themed(changed: Int, content: ComposableLambda, composer: Composer, darkMode: Boolean) =
        run(composer, changed) { AppTheme(darkMode) { content.invoke(currentComposer, 0) } }
}
