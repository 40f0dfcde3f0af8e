package app.routine

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.automation.Routine
import app.capabilities2.ProviderRegistry
import app.model2.MetadataEntity
import app.tasks.ApplianceUtils

/**
 * The appliance's type id, as the routine-supported type ids of the state
 * ([TimerConfig.applianceTypeIds]) hold it: the device type its product info reports.
 */
val CalneTec.id: String
    get() = deviceType

/**
 * The routine's metadata as the routine service stored it (its name, and the ids of the task
 * service's events that carry it, [MetadataEntity.eventOcpIds]); none for a routine not stored yet.
 */
val Routine.metadata: MetadataEntity?
    get() = stored?.metadata

/**
 * The most tasks an appliance keeps, for an appliance of no known family
 * ([ProviderRegistry.Default]'s limit).
 */
val Routine.Companion.defaultSettings: Int
    get() = ProviderRegistry.Default.config.limit

/** Whether an appliance of [applianceType] is a wellbeing appliance; no type is none. */
fun ApplianceUtils.isWellbeingAppliance(applianceType: ApplianceType?): Boolean =
    applianceType != null && isWellbeingAppliance(applianceType)
