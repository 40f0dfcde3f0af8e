// Stands in for Compose's platform composition locals, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

/** The platform's composition locals. */
object PlatformLocals {
    val viewSettings: ProvidableCompositionLocal<ViewConfiguration> get() = LocalViewConfiguration
}
