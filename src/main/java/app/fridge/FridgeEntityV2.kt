/*
 * Holds one fridge appliance entry as read by FridgeEntityV2Serializer, and exposes its
 * capabilities hash and OTA state from the nested properties.
 */
package app.fridge

import L7.ApplianceData
import L7.ApplianceEntity
import L7.OTAEntity
import kotlinx.serialization.Serializable

@Serializable(with = FridgeEntityV2Serializer::class)
data class FridgeEntityV2(override val pnc: String, override val applianceId: String?, override val applianceData: ApplianceData?, val connectionState: String?, val status: String?, val properties: Properties2?) : ApplianceEntity() {
  override val capabilitiesHash: String? get() = properties?.reported?.capabilitiesHash

  /**
   * A null at any link in this chain yields an OTAEntity built from empty text.
   */
  override val otaEntity: OTAEntity get() = OTAEntity(properties?.reported?.networkInterface?.otaState.orEmpty())
}
