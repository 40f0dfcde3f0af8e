package app.niu

/** The UAR state an OTA UAR response reports, by its wire [code]; an unknown code is [UNKNOWN]. */
enum class FeatureKey2(val code: String) {
    UNKNOWN("UNKNOWN"),
}
