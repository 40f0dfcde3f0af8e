package careui

/** What the care screen shows (app/device/ui/ApplianceComposable.kt, the care controls): the appliance's [status]. */
data class CareUiState(val status: String? = null)
