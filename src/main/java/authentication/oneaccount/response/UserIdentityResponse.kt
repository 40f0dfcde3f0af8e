/*
 * Holds one identity's provider and email. Both are nullable, but both must be present in the
 * input.
 */
package authentication.oneaccount.response

import kotlinx.serialization.Serializable

@Serializable(with = UserIdentityResponseSerializer::class)
data class UserIdentityResponse(
    val provider: String?, val email: String?,
) {
    companion object
}
