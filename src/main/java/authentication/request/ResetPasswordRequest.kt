/*
 * Serializable password-reset request body in which locale is optional and defaults to null.
 */
package authentication.request

import kotlinx.serialization.Serializable

@Serializable
internal data class ResetPasswordRequest(
    val email: String,
    val locale: String? = null,
)
