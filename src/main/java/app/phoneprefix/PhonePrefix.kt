package app.phoneprefix

import kotlinx.serialization.Serializable

/** One entry of the country phone prefix list (asset list_country_mobile_phone_prefix). */
@Serializable
data class PhonePrefix(
    val countryCode: String = "",
    val prefix: String = "",
)
