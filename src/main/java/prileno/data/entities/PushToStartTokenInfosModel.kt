/*
 * Serializable map of token records keyed by string, empty by default.
 */
package prileno.data.entities

import kotlinx.serialization.Serializable

@Serializable
internal data class PushToStartTokenInfosModel(
    val infos: Map<String, PushToStartTokenInfo> = emptyMap()
)
