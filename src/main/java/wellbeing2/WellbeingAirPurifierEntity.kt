/*
 * Air purifier appliance record decoded by WellbeingAirPurifierEntitySerializer; its reported
 * value comes through properties, then reported, and is null if either is absent.
 */
package wellbeing2

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.serialization.Serializable

@Serializable(with = WellbeingAirPurifierEntitySerializer::class)
data class WellbeingAirPurifierEntity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val properties: WellbeingAirPurifierProperties?,
    val status: String?,
    val telemetry: WellbeingAirPurifierReported?,
    val connectionState: String?,
) : ApplianceEntity() {

    override fun getReportedValue(): String? = this.properties?.reported?.value
}
