package app.devicecommands

/**
 * Value object for storing property details.
 */
data class PropertyDetail(val command: String, val value: String, val ocpValue: String?)
