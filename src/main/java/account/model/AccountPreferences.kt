/*
 * Serializable account profile in which every field is nullable and defaults to null, so payloads
 * that leave keys out still decode. Its address goes through the hand-written AddressSerializer
 * rather than a plugin-generated one, and the serial name pins the type to a fixed name.
 */
package account.model

import app.country.Country
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.authentication.application.model.AccountPreferences")
data class AccountPreferences (
    @JvmField val email: String? = null,
    val locale: String? = null,
    @JvmField val country: Country? = null,
    @JvmField val givenName: String? = null,
    @JvmField val familyName: String? = null,
    @JvmField val phoneNumbers: List<PhoneNumber>? = null,
    @Serializable(with = AddressSerializer::class)
    @JvmField val address: Address? = null,
    @JvmField val measurementUnits: MeasurementUnits? = null,
    @JvmField val enabledMarketingChannels: List<String>? = null,

    @JvmField val userId: String? = null,
    @JvmField val identities: List<UserIdentity>? = null,
    @JvmField val terms: Terms? = null,
)
