package app.provisioning.entity

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import app.wellbeing.reducer.DescribedResponse as WellbeingAction
import kotlinx.serialization.Serializable

@Serializable(with = ProvisioningInfoEntitySerializer::class)
data class ProvisioningInfoEntity(
    val applianceId: String,
    val challenge: String,
    val provider: String
) : OcpResponse, WellbeingAction {
    /**
     * The entity doubles as a WellbeingAction, so it can be logged through describe.
     */
    override val status: OcpNiuEventType get() = OcpNiuEventType.SUCCESS

    /** Masks the challenge, keeping only its last three characters. */
    override fun toLogString(): String = toString().replace(
        "challenge=${challenge}",
        "challenge=*${challenge.takeLast(3)}"
    )

    override fun isRetryable(): Boolean = false

    /** The masked log text ([toLogString]) also describes it wherever it is logged. */
    override fun describe(): String = toLogString()
}
