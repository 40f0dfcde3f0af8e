package analytics

/** The names of the screens the analytics track, by area; each name is the screen's own (placeholder values, README). */
object AnalyticsScreens {
    /** The landing screens. */
    object landing {
        const val selectRegion: String = "selectRegion"
    }
}
