package app.appliance.base

/** An appliance as the history screens know it: its [id] and whether it records energy saving history. */
interface BaseAppliance {
    val id: String
    val hasEnergySavingHistory: Boolean
}
