/*
 * Hob appliance record, built from JSON by HobEntitySerializer, that takes its capabilities hash
 * and OTA status from the reported properties.
 */
package appliance

import L7.ApplianceData
import L7.ApplianceEntity
import L7.OTAEntity
import kotlinx.serialization.Serializable

@Serializable(with = HobEntitySerializer::class)
data class HobEntity(
  override val pnc: String,
  override val applianceId: String?,
  override val applianceData: ApplianceData?,
  val connectionState: String?,
  val status: String?,
  val properties: Properties2?,
) : ApplianceEntity() {
  override val capabilitiesHash: String?
    get() = properties?.reported?.capabilitiesHash

  override val otaEntity: OTAEntity
    @Suppress("NestedBlockDepth")
    get() = OTAEntity(status = properties?.reported?.let {
      // Any null along properties, reported, networkInterface or otaState gives an empty OTA
      // status.
      it.networkInterface?.otaState ?: ""
    } ?: "")
}
