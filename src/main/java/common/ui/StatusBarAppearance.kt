package common.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** Sets whether the status bar draws dark icons; null leaves the screen's default appearance. */
@Composable
fun StatusBarAppearance(darkIcons: Boolean?) {
    val view = LocalView.current
    if (darkIcons != null && !view.isInEditMode) {
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
        }
    }
}
