/*
 * Represents the info reply of a second-generation ECP appliance: a CalneTecOld record plus an
 * optional MAC address and SSID. Its getters derive display values from that record.
 * toProvisioningInfo turns the reply into an ApplianceIdentity with a cleaned serial number.
 */
package provisioning.ecp

import appliance.ApplianceIdentity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ocp.NiuGeneration
import app.ocp.OcpNiuEventType
import region.ApplianceStateUpdate
import text.StringUtils
import app.ui10.ContainerWriter
import app.ui10.ScreenHelpers2
import app.ui10.TextHelpers

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.ecp.ECPGetInfoGen2")
data class ECPGetInfoGen2(val calneTec: CalneTecOld, override val macAddress: String? = null, val ssid: String? = null) : EcpInfo, WifiInfoProvider {

    override val description: String
        get() = ScreenHelpers2.describeObject(this)
    override val isTemporary: Boolean
        get() = false
    override val isRetryable: Boolean
        get() = false
    override val swVersion: String?
        get() = calneTec.swVersion
    /**
     * Only an SSID that is present goes through StringUtils.decode; null stays null.
     */
    override val decodedSsid: String?
        get() = if (ssid != null) StringUtils.decode(ssid) else null
    override val modelNumber: String
        get() = TextHelpers.sanitizeAlphanumeric(calneTec.model)

    /**
     * Gives no region endpoint for any region.
     */
    override fun getRegionEndpoint(region: ApplianceStateUpdate): AccountAlertState? {
        return null
    }
    override val resultStatus: OcpNiuEventType
        get() = OcpNiuEventType.SUCCESS
    /**
     * Compares the sanitized model: the five listed model numbers map to NIU_GEN2, and every other
     * model maps to NIU_NIUX_1_0.
     */
    override val deviceGeneration: NiuGeneration
        get() = when (modelNumber) {
            "FFRC0833R1", "FFRE0833Q1", "FGRC0844S1", "FGRC1044T1", "FGRC1244T1" -> NiuGeneration.NIU_GEN2
            else -> NiuGeneration.NIU_NIUX_1_0
        }
    override val isSupported: Boolean
        get() = true


    override fun toProvisioningInfo(): MenuOptionKindD {
        // A serial number of unexpected length loses its last two characters, and one more if it then has the test appliance length
        return ApplianceIdentity(modelNumber = ContainerWriter.format(TextHelpers.sanitizeAlphanumeric(this.calneTec.model)), model = "00", serialNumber = TextHelpers.sanitizeAlphanumeric(this.calneTec.serialNumber).let {
            // Example with validSerialNumberSize 10 and testApplianceSerialNumberSize 11: a
            // 10-character serial is kept, a 13-character one drops to 11 and then to 10, and a
            // 12-character one ends at 10 after the first trim only.
            if (it.length == this.calneTec.validSerialNumberSize) {
                return@let it
            } else {
                // dropLast returns an empty string rather than failing when the serial is shorter
                // than two characters.
                return@let TextHelpers.sanitizeAlphanumeric(this.calneTec.serialNumber).dropLast(2).let {
                    if (it.length == this.calneTec.testApplianceSerialNumberSize) {
                        it.dropLast(1)
                    } else {
                        it
                    }
                }
            }
        }, hardwareAddress = this.macAddress)
    }

}
