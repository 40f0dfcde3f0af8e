package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws a disabled element faded (the 0.38 alpha of disabled content); an enabled one as it is. */
fun Modifier.withEnabledState(enabled: Boolean): Modifier = if (enabled) this else this.alpha(0.38f)
