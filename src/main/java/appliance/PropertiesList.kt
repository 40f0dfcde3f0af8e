/*
 * Serializable list of reported hob properties. Every field has a default, so keys missing from
 * the JSON decode to null, or false for the two lock flags. The fields cover connection, network
 * and OTA state, identifiers, alerts, modules, the hood and the numbered cooking zones.
 */
package appliance

import kotlinx.serialization.Serializable
import app.alerts.AlertEntity

@Serializable
data class PropertiesList(
  val capabilitiesHash: String? = null,
  val connectionState: String? = null,
  val networkInterface: NetworkInterface? = null,
  val applianceState: String? = null,
  val dataModelVersion: String? = null,
  val appliancePnc: String? = null,
  val applianceElc: String? = null,
  val serialNumber: String? = null,
  val remoteControl: String? = null,
  val alerts: List<AlertEntity>? = null,
  val childLock: Boolean = false,
  val uiLockMode: Boolean = false,
  val hobModule1: HobModuleEntity? = null,
  val hobModule2: HobModuleEntity? = null,
  val hobHood: HobHoodEntity? = null,
  val keySoundTone: String? = null,
  val hobZone1: HobZoneEntity? = null,
  val hobZone2: HobZoneEntity? = null,
  val hobZone3: HobZoneEntity? = null,
  val hobZone4: HobZoneEntity? = null,
  val hobZone5: HobZoneEntity? = null,
  val hobZone7: HobZoneEntity? = null,
  val hobZone8: HobZoneEntity? = null,
  val oTA3TargetVersion: String? = null,
  val oTA3CurrentVersion: String? = null,
  val oTA3State: String? = null,
  val oTA3LastResult: String? = null,
)
