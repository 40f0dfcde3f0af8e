package country.details

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The country of an account as the account's user-details reply gives it: its ISO code and, where
 * the reply holds them, its name and dial code. The field names are placeholders (no file
 * names them; the code is "countryCode" as the account details reply names the account's country).
 */
@Serializable
data class CountryDetails(
    val countryCode: String? = null,
    val name: String? = null,
    val dialCode: String? = null,
)

/** The serializer UserDetailResponseSerializer names for the reply's country element. */
object CountryDetailsSerializer : KSerializer<CountryDetails> by CountryDetails.serializer()
