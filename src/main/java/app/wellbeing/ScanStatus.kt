package app.wellbeing

/** The status of a scan, with the text that describes it. */
data class ScanStatus(val key: String, val description: String)
