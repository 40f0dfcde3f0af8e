package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui10.ScreenBackground as TreeScreenBackground

/** The screen background strip in the form the compiled screens call (app.country.select.ComposeRenderBridge's default kind). */
object ScreenBackgrounds {
    /** The tree's [app.ui10.ScreenBackground] inside [modifier]. */
    @JvmStatic
    @Composable
    fun ScreenBackground(modifier: Modifier) = TreeScreenBackground(modifier)
}
