/*
 * Wraps a single non-null vToken string read from a response.
 */
package authentication.oneaccount.response

import kotlinx.serialization.Serializable

@Serializable(with = VTokenResponseSerializer::class)
data class VTokenResponse(
    val vToken: String,
) {
    companion object
}
