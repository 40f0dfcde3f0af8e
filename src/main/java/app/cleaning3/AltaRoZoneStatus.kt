/*
 * Pairs a zone id with its status and an optional power mode.
 */
package app.cleaning3

data class AltaRoZoneStatus(
    val id: String?,
    val status: ZoneStatusType,
    val powerMode: Int?,
)
