package careui

/** The care screen's state: the appliance it is for. */
data class CareScreenState(val applianceId: String)
