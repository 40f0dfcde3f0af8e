package shared

import androidx.compose.runtime.Composable
import styles.BarStyle
import widgets.SystemBarsEffect

/** The system bar styles of the screens. */
object SystemBarStyles {
    /** Draws the system bars in [style] while the screen is shown. */
    @Composable
    fun ApplyStyle(style: BarStyle) {
        SystemBarsEffect(style)
    }
}
