package b1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import theme.CompiledContent

/**
 * A themed wrapper under its shrunk name, as app.device.ui.FlagDispatchLambda (kind 2) calls it:
 * a flag and a content, in the same compiled form as its neighbours there (AppTheme.Content,
 * ComposeUiKt.ThemedContent). No file says more of it, so it gives [content] the app's theme with
 * [darkMode] as its neighbours do.
 */
object c_2 {
    @JvmStatic
    fun c(changed: Int, content: ComposableLambda, composer: Composer, darkMode: Boolean) =
        CompiledContent.themed(changed, content, composer, darkMode)
}
