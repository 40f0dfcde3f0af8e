package app.analytics2

/** The names of the screens the analytics track, for the screens that name them here (placeholder values, README). */
object AnalyticsScreens {
    /** The extended warranty screen. */
    object extendedWarranty {
        const val screenName: String = "extendedWarranty"
    }
}
