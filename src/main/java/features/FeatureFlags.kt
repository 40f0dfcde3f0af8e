package features

/** Which reports the SDK collects: crash reports, and reports of the app not responding. */
data class FeatureFlags(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
)
