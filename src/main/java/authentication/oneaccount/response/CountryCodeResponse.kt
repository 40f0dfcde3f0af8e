/*
 * Serializable response whose country code may be missing from input and then defaults to null.
 */
package authentication.oneaccount.response

import kotlinx.serialization.Serializable

@Serializable
data class CountryCodeResponse(
    val countryCode: String? = null
)
