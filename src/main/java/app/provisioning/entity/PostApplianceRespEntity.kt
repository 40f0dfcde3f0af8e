/*
 * Holds five optional values, decoded by PostApplianceRespEntitySerializer, and reports itself to
 * callers as an OcpResponse.
 */
package app.provisioning.entity

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import kotlinx.serialization.Serializable

@Serializable(with = PostApplianceRespEntitySerializer::class)
data class PostApplianceRespEntity(
    val newFirmwareName: String? = null,
    val code: Int? = null,
    val codeDescription: String? = null,
    val information: String? = null,
    val message: String? = null
) : OcpResponse {

    /** Builds the entity from decoded values; a value whose bit is not set in [seen] stays null. */
    constructor(
        seen: Int,
        newFirmwareName: String?,
        code: Int?,
        codeDescription: String?,
        information: String?,
        message: String?
    ) : this(
        if ((seen and 1) == 0) null else newFirmwareName,
        if ((seen and 2) == 0) null else code,
        if ((seen and 4) == 0) null else codeDescription,
        if ((seen and 8) == 0) null else information,
        if ((seen and 0x10) == 0) null else message
    )

    /**
     * Always SUCCESS, independent of what code, codeDescription or message hold.
     */
    override val status: OcpNiuEventType get() = OcpNiuEventType.SUCCESS

    /**
     * Never retryable, whatever the decoded values are.
     */
    override fun isRetryable(): Boolean = false
}
