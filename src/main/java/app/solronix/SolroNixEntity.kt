/*
 * An appliance entity whose capability hash and OTA status are derived on every read from its
 * reported components. JSON decoding goes through SolroNixEntitySerializer, which can also return
 * an empty fallback instance.
 */
package app.solronix

import app.alerts.ComponentLookup
import app.alerts.ReportedProperties
import L7.ApplianceData
import L7.ApplianceEntity
import L7.OTAEntity
import componentvalue.OptionKey
import kotlinx.serialization.Serializable

@Serializable(with = SolroNixEntitySerializer::class)
data class
SolroNixEntity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val properties: ReportedProperties?,
    val connectionState: String?
) : ApplianceEntity() {
    // Gives an empty string when properties, state, components, the lookup result or its payload
    // is null.
    override val capabilityHash: String
        get() = properties?.state?.reportedComponents?.let {
            ComponentLookup.find("calneTec/capabilityHash", it)
        }?.payload?.toString().orEmpty()

    override val otaStatus: OTAEntity
        get() {
            // Takes the first component whose label equals the OtaState key; when none matches,
            // calling toString on the null payload passes the text "null".
            val stateComponent = properties?.state?.reportedComponents.orEmpty().find {
                it.label() == OptionKey.OtaState.key()
            }
            return OTAEntity(stateComponent?.payload.toString())
        }

    companion object
}
