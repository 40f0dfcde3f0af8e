/*
 * Appliance record decoded only through WellbeingRvcCybeleEntitySerializer, whose serialize writes
 * nothing; every field except pnc defaults to null.
 */
package app.wellbeing.rvc

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.serialization.Serializable

@Serializable(with = WellbeingRvcCybeleEntitySerializer::class)
data class WellbeingRvcCybeleEntity(
  override val pnc: String,
  override val applianceId: String? = null,
  override val applianceData: ApplianceData? = null,
  val connectionState: String? = null,
  val properties: WellbeingCybeleProperties? = null
) : ApplianceEntity() {

  /**
   * Null whenever properties or its reported part is null.
   */
  override val capabilitiesHash: String? get() = properties?.reported?.capabilitiesHash

  companion object
}
