package app.styles

import styles.BarStyle

/** The look of a screen: how its status bar is drawn. */
class ScreenStyle(val statusBarStyle: BarStyle)

/** The looks of the app's screens. */
object ScreenStyles {
    /** The default look: dark status bar icons on the light background. */
    val default: ScreenStyle = ScreenStyle(BarStyle(darkIcons = true))
}
