package backgrounds

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's background colour: the plain background of a screen or sheet. */
object DefaultBackground : ScreenBackground {
    @Composable
    override fun color(): Color = MaterialTheme.colorScheme.background
}
