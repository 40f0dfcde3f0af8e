package caresettings

/** The care settings (app/device/ui/ApplianceComposable.kt, the care controls): the [options] the care screen offers. */
data class CareSettings(val options: List<Any?> = emptyList())
