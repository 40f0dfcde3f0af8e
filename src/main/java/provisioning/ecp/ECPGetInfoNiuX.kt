/*
 * Represents the info reply of a NIU-X ECP appliance, whose JSON nests the appliance record under
 * APPLIANCE_INFO beside software and SDI fields. Most getters pass fields through unchanged.
 * toProvisioningInfo builds an ApplianceIdentity that also carries a DSN read from the SDI text.
 */
package provisioning.ecp

import appliance.ApplianceIdentity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ocp.NiuGeneration
import app.ocp.OcpNiuEventType
import region.ApplianceStateUpdate
import app.ui10.ContainerWriter
import app.ui10.ScreenHelpers2
import app.ui10.TextHelpers

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.ecp.ECPGetInfoNiuX")
data class ECPGetInfoNiuX(@SerialName("APPLIANCE_INFO") val calneTec: CalneTecNiuX, @SerialName("SW_VERSION") override val swVersion: String? = null, @SerialName("SW_ANC") val swAnc: String? = null, @SerialName("SDI") val sdi: String? = null, @SerialName("CUSTOM_AP_SSID") val customApSsid: String? = null, override val macAddress: String? = null, val ssid: String? = null) : EcpInfo, WifiInfoProvider {
    override val description: String
        get() = ScreenHelpers2.describeObject(this)
    /**
     * Returns the SSID as received, with no decoding step.
     */
    override val decodedSsid: String?
        get() = ssid
    override val isTemporary: Boolean
        get() = false
    override val isRetryable: Boolean
        get() = false
    /**
     * The model is not sanitized here, so deviceGeneration matches on the raw text.
     */
    override val modelNumber: String
        get() = this.calneTec.model

    /**
     * Every region gets REGULAR_AWS.
     */
    override fun getRegionEndpoint(region: ApplianceStateUpdate): AccountAlertState? {
        return AccountAlertState.REGULAR_AWS
    }
    override val resultStatus: OcpNiuEventType
        get() = OcpNiuEventType.SUCCESS

    override val isSupported: Boolean
        get() = false

    /**
     * Unlike the Gen2 reply, this also fills dsn, passing the possibly null SDI to
     * TextHelpers.parseSecondField. The model is formatted without being sanitized first.
     */
    override fun toProvisioningInfo(): MenuOptionKindD {
        // A serial number of unexpected length loses its last two characters, and one more if it then has the test appliance length
        return ApplianceIdentity(modelNumber = ContainerWriter.format(calneTec.model), model = "00", serialNumber = TextHelpers.sanitizeAlphanumeric(calneTec.serialNumber).let {
            // Example with validSerialNumberSize 12 and testApplianceSerialNumberSize 11: a
            // 12-character serial is kept, a 13-character one becomes 11 and then 10, and a
            // 15-character one stops at 13.
            if (it.length == calneTec.validSerialNumberSize) {
                return@let it
            } else {
                return@let TextHelpers.sanitizeAlphanumeric(calneTec.serialNumber).dropLast(2).let {
                    if (it.length == calneTec.testApplianceSerialNumberSize) {
                        it.dropLast(1)
                    } else {
                        it
                    }
                }
            }
        }, hardwareAddress = this.macAddress, dsn = TextHelpers.parseSecondField(sdi))
    }

    /**
     * Uses an exact comparison against the unsanitized model, so a listed number with extra spaces
     * or symbols around it falls to NIU_NIUX_1_0.
     */
    override val deviceGeneration: NiuGeneration
        get() = when (modelNumber) {
            "FFRC0833R1", "FFRE0833Q1", "FGRC0844S1", "FGRC1044T1", "FGRC1244T1" -> NiuGeneration.NIU_GEN2
            else -> NiuGeneration.NIU_NIUX_1_0
        }

}
