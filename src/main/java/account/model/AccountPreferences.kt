package account.model

import app.country.Country
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a partial payload still decodes.
 */
@Serializable
@SerialName("com.ixretra.ocp.authentication.application.model.AccountPreferences")
data class AccountPreferences (
    val email: String? = null,
    val locale: String? = null,
    val country: Country? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val phoneNumbers: List<PhoneNumber>? = null,
    @Serializable(with = AddressSerializer::class)
    val address: Address? = null,
    val measurementUnits: MeasurementUnits? = null,
    val enabledMarketingChannels: List<String>? = null,

    val userId: String? = null,
    val identities: List<UserIdentity>? = null,
    val terms: Terms? = null,
)
