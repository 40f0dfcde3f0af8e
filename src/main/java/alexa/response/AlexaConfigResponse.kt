/*
 * Serializable response holding two required Alexa URL strings plus nullable skill, client and
 * stage identifiers.
 */
package alexa.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.alexa.infrastructure.response.AlexaConfigResponse")
data class AlexaConfigResponse(
    val alexaAppUrl: String,
    val lwaFallbackUrl: String,
    val skillId: String?,
    val clientId: String?,
    val skillStage: String?
)
