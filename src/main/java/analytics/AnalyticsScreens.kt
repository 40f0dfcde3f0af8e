package analytics

import app.tracking.screens.ScreenEvent

/** The names of the screens the analytics track, by area; each name is the screen's own (placeholder values, README). */
object AnalyticsScreens {
    /** The landing screens. */
    object landing {
        const val selectRegion: String = "selectRegion"
    }

    /** The shopping cart screens. */
    object shoppingCart {
        /** The cart screen, as a screen view (a screen with no id of ScreenEvent's own, as the sign-in screen's event). */
        val screen: ScreenEvent = CartScreen

        private object CartScreen : ScreenEvent(0)
    }
}
