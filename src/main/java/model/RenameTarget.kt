package model

/** What a rename names: the appliance [applianceId]. */
data class RenameTarget(val applianceId: String)
