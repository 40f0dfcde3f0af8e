/*
 * Serializable response whose fields are all optional and default to null. It always reports a
 * successful status and is never retryable. Its redacted form masks each thumbprint to its last
 * three characters, so "ABCDEF12" becomes "*F12".
 */
package app.provisioning.entity

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import app.wellbeing.reducer.RedactableResult
import kotlinx.serialization.Serializable

@Serializable
data class ValidatePncIdEntity(
    val pncId: String? = null,
    val sha1Thumbprint: String? = null,
    val sha256Thumbprint: String? = null,
    val ssid: String? = null,
    val modelName: String? = null,
    val code: Int? = null,
    val codeDescription: String? = null,
    val information: String? = null,
    val message: String? = null
) : OcpResponse, RedactableResult {

    /**
     * The status is fixed and ignores code, codeDescription and message.
     */
    override val status: OcpNiuEventType get() = OcpNiuEventType.SUCCESS

    /**
     * Callers that check this flag never retry this response.
     */
    override fun isRetryable() = false

    /** Replace thumbprint 1 and 2 with trimmed values in [toString]. */
    override fun toRedactedString(): String = toString()
        .replace("sha1Thumbprint=$sha1Thumbprint", "sha1Thumbprint=*${sha1Thumbprint?.takeLast(3)}")
        .replace("sha256Thumbprint=$sha256Thumbprint", "sha256Thumbprint=*${sha256Thumbprint?.takeLast(3)}")
}
