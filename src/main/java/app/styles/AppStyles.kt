package app.styles

import styles.BarStyle

/** The system bar looks of the app's screens, by screen. */
object AppStyles {
    /** The home screen: the default look, as the home feed has it (ScreenStyles.default). */
    val home: HomeStyle = HomeStyle(ScreenStyles.default.statusBarStyle)

    class HomeStyle(val systemBars: BarStyle)
}
