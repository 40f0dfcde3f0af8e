package backgrounds

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The background a screen is drawn on. */
interface ScreenBackground {
    @Composable
    fun color(): Color
}

/** The theme's surface colour. */
object SurfaceBackground : ScreenBackground {
    @Composable
    override fun color(): Color = MaterialTheme.colorScheme.surface
}
