package rvc

/** A robot vacuum cleaner of the general kind, as the appliance registry holds it: its [applianceId]. */
open class WellbeingRvcGeneral(val applianceId: String)
