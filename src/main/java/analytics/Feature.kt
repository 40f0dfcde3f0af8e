package analytics

/** A feature of the app whose opening is tracked (TrackingEvents.featureOpened). */
enum class Feature {
    ASSISTED_COOKING,
}
