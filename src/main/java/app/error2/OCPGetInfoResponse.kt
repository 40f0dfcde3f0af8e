/*
 * Models the reply to an info request: board identity, connectivity node, optional cloud
 * connections, provisioning progress and two optional strings, all exposed through
 * ProvisioningResponse. Most interface members read through to connectivityNode or calneTec.
 * isCompatible, isRemote, isSupported, status and the cloud type return fixed values.
 * OcpGetInfoResponseSerializer calls the companion invoke after decoding and passes a bit mask of
 * the elements that arrived.
 */
package app.error2

import region.Region
import app.status.OcpBoardType
import app.ocp.OcpNiuEventType
import app.wellbeing.reducer.ApplianceSession
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import provisioning.ecp.CloudType
import provisioning.ecp.OnboardingInfo
import provisioning.ecp.ProvisioningResponse

/**
 * The fields required in input are calneTec, connectivityNode and provisioningProgress, which
 * are bits 0, 1 and 3.
 */
@Serializable(with = OcpGetInfoResponseSerializer::class)
public data class OCPGetInfoResponse(
    val calneTec: OcpCalneTec,
    val connectivityNode: OCPConnectivityNode,
    val cloudConnection: List<OcpCloudConnection>? = null,
    val provisioningProgress: OcpProgressStep,
    val uarSupport: String? = null,
    val apMode: String? = null
) : ProvisioningResponse {
    /**
     * Resolved on every read by passing the node's boardType string to OcpBoardType.fromName, so
     * it always follows the node and is not stored.
     */
    override val boardType: OcpBoardType
        get() = OcpBoardType.fromName(connectivityNode.boardType)
    override val isCompatible: Boolean
        get() = false
    override val isRemote: Boolean
        get() = false
    override val isSupported: Boolean
        get() = true
    override val apSsidName: String?
        get() = connectivityNode.apSsidName
    override val status: OcpNiuEventType
        get() = OcpNiuEventType.SUCCESS
    override val staMacAddress: String
        get() = connectivityNode.staMacAddress

    /**
     * Falls back to an empty string when calneTec has no versions or no experience controller
     * version.
     */
    override val remoteVersion: String
        get() = calneTec.versions?.experienceControllerVersion ?: ""

    /**
     * Puts the node's masked description in place of its plain toString(), so the SSID name is
     * kept out of this response's text as well.
     */
    override fun describeConnectivityNode(): String {
        val node = connectivityNode
        val str2 = node.describeStaSsidName()
        return this.toString().replace("connectivityNode=$node", "connectivityNode=$str2")
    }

    /**
     * Copies the identity fields from calneTec, and the MAC address and certificate from the node,
     * into an ApplianceSession.
     */
    override fun toOnboardingInfo(): OnboardingInfo {
        return ApplianceSession(
            pnc = calneTec.pnc,
            elc = calneTec.elc,
            serialNumber = calneTec.serial,
            staMacAddress = connectivityNode.staMacAddress,
            certificate = connectivityNode.certificate,
            applianceType = calneTec.applianceType
        )
    }

    /**
     * The region argument is not consulted; every call returns CloudType.REGULAR_AWS.
     */
    override fun getCloudType(region: Region): CloudType {
        return CloudType.REGULAR_AWS
    }

    public companion object {
        /**
         * Only indexes 2 and 3 carry serializers, for the cloud connection list and the progress
         * step. OcpGetInfoResponseSerializer reads them by index and casts them.
         */
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ArrayListSerializer(OcpCloudConnectionSerializer),
            OcpProgressStep.serializer(),
            null,
            null
        )

        // Builds a response from decoded elements; each bit of seen marks an element present in the input
        internal operator fun invoke(
            seen: Int,
            calneTec: OcpCalneTec?,
            connectivityNode: OCPConnectivityNode?,
            cloudConnection: List<OcpCloudConnection>?,
            provisioningProgress: OcpProgressStep?,
            uarSupport: String?,
            apMode: String?
        ): OCPGetInfoResponse {
            // 0xb = 11 = 0b1011. For seen = 0b1001 the and gives 9, so the missing
            // connectivityNode is reported.
            if (11 != (seen and 0xb)) {
                throwMissingFieldException(seen, 11, OcpGetInfoResponseSerializer.descriptor)
            }
            return OCPGetInfoResponse(
                calneTec!!,
                connectivityNode!!,
                if ((seen and 4) == 0) null else cloudConnection,
                provisioningProgress!!,
                if ((seen and 0x10) == 0) null else uarSupport,
                if ((seen and 0x20) == 0) null else apMode
            )
        }
    }
}
