package app.temperature2

import app.ui10.MelroZaUtil

/**
 * Data class, so equality covers both needsProcessing and destination.
 */
data class NavigateTo(

    @JvmField val needsProcessing: Boolean,

    @JvmField val destination: String
) : MelroZaUtil() {
    /** Where to navigate: [destination]; an empty route means "go back". */
    val route: String get() = destination
}
