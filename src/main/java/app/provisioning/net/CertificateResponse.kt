package app.provisioning.net

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import app.wellbeing.reducer.DescribedResponse as ApplianceFlag
import kotlinx.serialization.Serializable

/**
 * Plain generated serialization: the single `rawData` field is required.
 */
@Serializable
public data class CertificateResponse(
    public val rawData: String
) : OcpResponse, ApplianceFlag {

    /** The masked log text ([toLogString]) also describes it wherever it is logged. */
    override fun describe(): String = toLogString()

    // Masks the raw data in the log text.
    override fun toLogString(): String =
        toString().replace(
            "rawData=$rawData",
            "rawData=*${rawData.takeLast(3)}"
        )

    /**
     * Always reports success, whatever rawData holds.
     */
    override val status: OcpNiuEventType
        get() = OcpNiuEventType.SUCCESS

    /**
     * Never a placeholder, so instances always count as real responses.
     */
    override fun isRetryable(): Boolean = false
}
