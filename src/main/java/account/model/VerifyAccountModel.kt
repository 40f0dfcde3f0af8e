/*
 * Holds the email, token and code for an account verification request.
 */
package account.model

data class VerifyAccountModel(
    val email: String,
    val vToken: String,
    val code: String
)
