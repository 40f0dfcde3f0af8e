package app.flags

/** The store's pollen slice: the pollen data of each purifier, by appliance id. */
data class PollenState(
    val pollenByAppliance: Map<String, PollenData> = emptyMap(),
)
