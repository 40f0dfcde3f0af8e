package app.settings2

/** The setting whose bottom sheet a remote's settings list opens: the fan swing or the PM leading mode. */
enum class FridgeAppliance {
    GalriRix,
    PMLeadingMode,
}
