/*
 * Paints a solid colour over all the space its parent allows.
 */
package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Fills the screen behind its content with [color]. */
@Composable
fun ScreenBackground(color: Color) {
    // The Box has no children, so only the colour is drawn.
    Box(modifier = Modifier.fillMaxSize().background(color))
}
