package model

/** An appliance's id. */
data class ApplianceId(val id: String)
