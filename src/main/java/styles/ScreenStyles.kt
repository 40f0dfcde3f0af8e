package styles

/** How a screen draws the system bars: dark icons on a light bar when [darkIcons]. */
class BarStyle(val darkIcons: Boolean)

/** The look of one screen: its system [barStyle]. */
class ScreenStyle(val barStyle: BarStyle) {
    /** [barStyle], under the name the onboarding screens read. */
    val style: BarStyle get() = barStyle
}

/** The looks of the app's screens. */
object ScreenStyles {
    /** The settings (profile) screen: dark icons on its light background. */
    val settings: ScreenStyle = ScreenStyle(BarStyle(darkIcons = true))

    /** A plain screen on the app's light background: dark icons, as [settings]. */
    val Default: ScreenStyle = ScreenStyle(BarStyle(darkIcons = true))

    /** The onboarding (setup step) screens: dark icons on the light background, as [Default]. */
    val onboarding: ScreenStyle = ScreenStyle(BarStyle(darkIcons = true))
}
