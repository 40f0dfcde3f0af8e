package app.ui11

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.logging.lazyLogger
import co.touchlab.kermit.Logger

/** Facts about the view the composition is shown in. */
object ViewUtils {
    /** Whether the screen is in landscape orientation now. */
    @Composable
    fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The logger of [owner], tagged with its class name and made on first use (as app.logging.lazyLogger). */
    @JvmStatic
    fun wrapAsState(owner: Any): Lazy<Logger> = lazyLogger(owner)
}
