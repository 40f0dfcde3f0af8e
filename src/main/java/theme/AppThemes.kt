package theme

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import styles.BarStyle

/** The app-wide theme settings that screens read. */
object AppThemes {
    /** How the screens draw the system bars: dark icons on the light screens. */
    val screenBars: State<BarStyle> = mutableStateOf(BarStyle(darkIcons = true))
}
