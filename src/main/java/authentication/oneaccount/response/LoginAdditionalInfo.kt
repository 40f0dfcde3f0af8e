/*
 * Plain, non-serializable pair holding an optional country code and an optional email.
 */
package authentication.oneaccount.response

data class LoginAdditionalInfo(
    val countryCode: String?,
    val email: String?
)
