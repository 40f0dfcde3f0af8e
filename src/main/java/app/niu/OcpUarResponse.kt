package app.niu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response carrying the UAR state, extending [OtaUarResponseBase].
 *
 * @property uarState The state of the UAR process.
 */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.common.OcpUARResponse")
data class OcpUARResponse(
    override val uarState: String? = null,
) : OtaUarResponseBase()
