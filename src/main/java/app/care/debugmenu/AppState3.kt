package app.care.debugmenu

import app.breadcrumbs.Breadcrumbs
import app.navigation.NavigationState2

/**
 * The app state in the shape that app.logging6.BaseCommandHandler reads (beside
 * [AppState]): the [breadcrumbs] and the [navigation].
 */
data class AppState3(val breadcrumbs: Breadcrumbs = Breadcrumbs(), val navigation: NavigationState2 = NavigationState2()) {
    companion object {
        /**
         * The compiled copy of the other version's 11-field state: position 1 is the breadcrumbs,
         * 2 the navigation, each taken where [defaults] marks it given; the other positions are
         * fields that no file here reads.
         */
        @JvmStatic
        fun copyOf(
            state: AppState3, p0: Any?, breadcrumbs: Breadcrumbs?, navigation: NavigationState2?, p3: Any?, p4: Any?, p5: Any?,
            p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Boolean, defaults: Int,
        ): AppState3 = AppState3(
            if (defaults and 2 != 0 || breadcrumbs == null) state.breadcrumbs else breadcrumbs,
            if (defaults and 4 != 0 || navigation == null) state.navigation else navigation,
        )
    }
}
