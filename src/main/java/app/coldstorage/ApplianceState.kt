package app.coldstorage

import app.appliance.model.Appliance

/**
 * One snapshot of an appliance as the middle drawer screen receives it
 * (app.coldstorage4.ColdStorageEventHandler, variant 0): the appliance and its configuration.
 */
data class ApplianceState(
    val appliance: Appliance?,
    val configuration: ApplianceConfiguration = ApplianceConfiguration(),
)

/** The configuration of an appliance: its cavities. */
data class ApplianceConfiguration(
    val cavities: List<CavityConfiguration> = emptyList(),
)

/** One cavity of an appliance's configuration: the appliance it belongs to and its filter, if it has one. */
data class CavityConfiguration(
    val applianceId: String,
    val filter: FilterInfo? = null,
)
