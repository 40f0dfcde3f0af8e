package app.ui11

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Facts about the view the composition is shown in. */
object ViewUtils {
    /** Whether the screen is in landscape orientation now. */
    @Composable
    fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
}
