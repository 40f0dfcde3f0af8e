package widgets

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import styles.BarStyle

/** Sets the system bars' icon colours to [style] while the screen is shown. */
@Composable
fun SystemBarsEffect(style: BarStyle) {
    val view = LocalView.current
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = style.darkIcons
        controller.isAppearanceLightNavigationBars = style.darkIcons
    }
}
