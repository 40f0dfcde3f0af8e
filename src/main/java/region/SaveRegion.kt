package region

/** Stores the user's [country] and [region] in their settings. */
data class SaveRegion(val country: Any?, val region: Any?)
