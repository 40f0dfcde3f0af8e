package rum

/** The cellular connection of the device a RUM event comes from: its [technology] and its [carrierName]. */
data class Cellular(
    val technology: String? = null,
    val carrierName: String? = null,
)
