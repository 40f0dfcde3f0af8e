/*
 * Holds the connectivity details a board reports: three required strings and nine optional fields.
 * OcpConnectivityNodeSerializer decodes the elements, records the ones that arrived in a bit mask,
 * and passes both to the companion invoke. That invoke rejects input that lacks any required
 * element and nulls out every optional field whose bit is clear. ocpOnboardingStatusCode defaults
 * to ECPAndOCPOnboardingStatusCode.fromCode applied to onboardingStatusCode, and the serializer
 * relies on this default to leave out an unchanged value.
 */
package app.error2

import app.errors2.ECPAndOCPOnboardingStatusCode
import app.wellbeing.reducer.ConnectivityInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import provisioning.ecp.EcpConnectivityNode

@Serializable(with = OcpConnectivityNodeSerializer::class)
public data class OCPConnectivityNode(
    val boardType: String,
    val onboardingStatusCode: String,
    val staMacAddress: String,
    val staIpAddress: String? = null,
    val staSSIDName: String? = null,
    val apSsidName: String? = null,
    val rssiStatus: String? = null,
    val otaState: String? = null,
    override val environment: String? = null,
    val certificate: String? = null,
    val ntpTimeStamp: String? = null,
    val ocpOnboardingStatusCode: ECPAndOCPOnboardingStatusCode? = ECPAndOCPOnboardingStatusCode.fromCode(
        onboardingStatusCode
    )
) : ConnectivityInfo, EcpConnectivityNode {

    /**
     * Returns toString() with the SSID value replaced by "Not empty" or "Empty", so the name
     * itself stays out of the text. A null value shows in toString() as staSSIDName=null, and that
     * becomes staSSIDName=Empty, as an empty string does.
     */
    override fun describeStaSsidName(): String {
        val value = staSSIDName
        val masked = if (!value.isNullOrEmpty()) "Not empty" else "Empty"
        return toString().replace("staSSIDName=$value", "staSSIDName=$masked")
    }

    public companion object {
        /**
         * Per-element serializers, indexed like the descriptor. Only index 11 holds one, an enum
         * serializer over every ECPAndOCPOnboardingStatusCode constant. The null slots are string
         * elements, which the serializer handles with StringSerializer directly.
         */
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            createSimpleEnumSerializer(
                "com.ixretra.oneapp.provisioning.model.niu.ecpAndOcp.ECPAndOCPOnboardingStatusCode",
                ECPAndOCPOnboardingStatusCode.values()
            )
        )

        // Builds a node from decoded elements; each bit of seen marks an element present in the input
        internal operator fun invoke(
            seen: Int,
            boardType: String?,
            onboardingStatusCode: String?,
            staMacAddress: String?,
            staIpAddress: String?,
            staSSIDName: String?,
            apSsidName: String?,
            rssiStatus: String?,
            otaState: String?,
            environment: String?,
            certificate: String?,
            ntpTimeStamp: String?,
            ocpOnboardingStatusCode: ECPAndOCPOnboardingStatusCode?
        ): OCPConnectivityNode {
            // Bits 0 to 2 mark boardType, onboardingStatusCode and staMacAddress. For example,
            // seen = 5 gives 5 and 7 = 5, which is not 7, so the absent onboardingStatusCode
            // raises a MissingFieldException.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, OcpConnectivityNodeSerializer.descriptor)
            }
            return OCPConnectivityNode(
                boardType!!,
                onboardingStatusCode!!,
                staMacAddress!!,
                if ((seen and 0x8) == 0) null else staIpAddress,
                if ((seen and 0x10) == 0) null else staSSIDName,
                if ((seen and 0x20) == 0) null else apSsidName,
                if ((seen and 0x40) == 0) null else rssiStatus,
                if ((seen and 0x80) == 0) null else otaState,
                if ((seen and 0x100) == 0) null else environment,
                if ((seen and 0x200) == 0) null else certificate,
                if ((seen and 0x400) == 0) null else ntpTimeStamp,
                if ((seen and 0x800) == 0) {
                    // When the status code was absent, it is derived again from
                    // onboardingStatusCode, which matches the constructor default. When it was
                    // present, the decoded value is kept even if it was an explicit null.
                    ECPAndOCPOnboardingStatusCode.fromCode(onboardingStatusCode)
                } else {
                    ocpOnboardingStatusCode
                }
            )
        }
    }
}
