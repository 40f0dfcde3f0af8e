/*
 * Serializable provider settings with a required domain, API key and brand, plus nullable regional
 * fields.
 */
package authentication.oneaccount.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The userRegion property maps to the serialized key dataCenter.
 */
@Serializable
data class IdentityProviderResponse(
    val domain: String,

    val apiKey: String,

    val brand: String,

    val httpRegionalBaseUrl: String?,

    val webSocketRegionalBaseUrl: String?,

    @SerialName("dataCenter")
    val userRegion: String?
)
