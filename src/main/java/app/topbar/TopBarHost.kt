package app.topbar

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.ui11.isDarkMode
import branding.TopBarConfig

/** Sets up the system bars above a screen that draws no top bar of its own. */
object TopBarHost {

    /** The status and navigation bar icons follow the brand of [config]: light icons on a dark theme. */
    @Composable
    fun Configure(config: TopBarConfig) {
        val view = LocalView.current
        val darkIcons = !isDarkMode()
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            val controller = WindowCompat.getInsetsController(window, view)
            controller.isAppearanceLightStatusBars = darkIcons
            controller.isAppearanceLightNavigationBars = darkIcons
        }
    }
}
