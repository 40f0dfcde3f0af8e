/*
 * Serializable response with one nullable Boolean telling whether an Alexa account is linked.
 */
package alexa.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.alexa.infrastructure.response.AlexaLinkingStatusResponse")
data class AlexaLinkingStatusResponse(
    val hasLinkedAlexaAccount: Boolean?
)
