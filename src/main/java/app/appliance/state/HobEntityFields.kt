package app.appliance.state

import L7.ApplianceData
import appliance.HobEntity
import appliance.HobHoodEntity
import appliance.HobModuleEntity
import appliance.HobZoneEntity
import appliance.NetworkInterface
import appliance.PropertiesList
import kotlinx.datetime.LocalDateTime

// The hob state converter reads the reported hob under the names of another version of the
// cloud's entities. Here each of those names reads the field of the entities in the tree that
// reports the same thing; a name the entities have no field for reads as not reported (null).

/** What the converter reads of a hob's descriptor: its id, its type code and its settings date. */
class HobDescriptor(val id: String?, val type: String?, val settings: LocalDateTime?)

/** The hob's descriptor: its appliance id and the type its appliance data names. */
val HobEntity.descriptor: HobDescriptor?
    get() = applianceData?.let { HobDescriptor(applianceId, it.type, null) }

/** The hob's connection state as the cloud reports it. */
val HobEntity.connectivityState: String? get() = connectionState

/** The appliances connected to the hob: the entities report none. */
val PropertiesList.connectedAppliances: List<ApplianceData>? get() = null

/** The fan override mode: the entities report none. */
val PropertiesList.fanOverrideMode: String? get() = null

/** The hob's region: the entities report none. */
val PropertiesList.region: String? get() = null

/** The hob's current program: the entities report none. */
val PropertiesList.currentProgram: String? get() = null

/** The mode of the network interface: the entities report none. */
val NetworkInterface.mode: String? get() = null

/** The status of the network interface: the entities report none. */
val NetworkInterface.status: String? get() = null

/** Whether the hood's (charcoal) filter needs cleaning: its filter indication. */
val HobHoodEntity.hoodFilterDirty: Boolean get() = hoodFilterCharcIndication

/** Whether the hood's grease filter needs cleaning: its grease filter indication. */
val HobHoodEntity.hoodGreaseFilterDirty: Boolean get() = hoodFilterGreaseIndication

/** The hood's automatic fan speed: the entities report none. */
val HobHoodEntity.autoFanSpeed: String? get() = null

/** The hood's auto breeze setting: the entities report none. */
val HobHoodEntity.autoBreeze: String? get() = null

/** The hood's fan level: the entities report none. */
val HobHoodEntity.hoodFanLevel: Int? get() = null

/** The hood's timer: its time to end while it counts down, else the duration it is set to (its target duration). */
val HobHoodEntity.timer: Int? get() = timeToEnd?.takeIf { it > 0 } ?: targetDuration

/** The temperature asked for on the zone: the entities report none. */
val HobZoneEntity.requestedTemperature: Int? get() = null

/** The zone's level: its qualitative heating level. */
val HobZoneEntity.zoneLevel: Int? get() = heatingQualitativeLevel

/** The zone's cooking time: its target duration. */
val HobZoneEntity.cookingTime: Int? get() = targetDuration

/** The zone's timer: its time to end. */
val HobZoneEntity.timer: Int? get() = timeToEnd

/** The module's active bridges: the entities report none. */
val HobModuleEntity.activeBridges: Int? get() = null

/** The module's bridge cycles: the entities report none. */
val HobModuleEntity.bridgeCycles: Int? get() = null

/** The module's default bridge modes: the entities report none. */
val HobModuleEntity.defaultBridgeModes: Int? get() = null
