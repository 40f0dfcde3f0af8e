package widgets

import androidx.compose.runtime.Composable
import styles.BarStyle

/** [SystemBarsEffect] called as an object, as the landing screen calls it. */
object SystemBarsEffect {
    /** Sets the system bars' icon colours to [style] while the screen is shown. */
    @Composable
    fun Apply(style: BarStyle) {
        widgets.SystemBarsEffect(style)
    }
}
