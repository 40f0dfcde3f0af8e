package authentication.oneaccount.response

import account.model.AccountPreferences
import account.model.Address
import account.model.AreaUnit
import account.model.DistanceUnit
import account.model.IdentityProvider
import account.model.MassUnit
import account.model.MeasurementUnits
import account.model.PhoneNumber
import account.model.Terms
import account.model.TemperatureUnit
import account.model.UserIdentity
import account.model.VolumeUnit
import country.details.CountryDetails
import country.model.Country
import kotlinx.serialization.Serializable
import measurement.response.MeasurementUnitsResponse

/**
 * Properties with a null default may be missing from the input. The serializer requires firstName,
 * lastName, countryDetails, locale and measurementUnits to be present, though each may still be an
 * explicit null.
 */
@Serializable(with = UserDetailResponseSerializer::class)
data class UserDetailResponse(
    val email: String? = null, val firstName: String?,
    val lastName: String?,
    val countryDetails: CountryDetails?,
    val locale: String?,
    val measurementUnits: MeasurementUnitsResponse?,
    val enabledMarketingChannels: List<String>? = null,
    val phoneNumbers: List<PhoneNumber>? = null,
    val address: Address? = null,
    val userId: String? = null,
    val identities: List<UserIdentityResponse>? = null,
    val terms: OneAccountTermsResponseEntity? = null,
) {
    companion object {

        /**
         * Builds the domain object from the parsed response. Parse failures in the unit strings
         * are caught here, so an unknown unit never aborts the conversion.
         */
        fun toDomain(source: UserDetailResponse): AccountPreferences {
            // Stays null when countryDetails is null, so country is only set when the response
            // carried details.
            val country = source.countryDetails?.let { Country.from(it) }

            // valueOf needs the exact, case-sensitive constant name. For example, "KiloMeter"
            // yields KiloMeter, while "kilometer" throws IllegalArgumentException, becomes null,
            // and then falls back to KiloMeter.
            val distance = source.measurementUnits?.distance?.let {
                try {
                    DistanceUnit.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    null
                }
            } ?: DistanceUnit.KiloMeter

            val temperature = source.measurementUnits?.temperature?.let {
                try {
                    TemperatureUnit.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    null
                }
            } ?: TemperatureUnit.Celsius

            val area = source.measurementUnits?.area?.let {
                try {
                    AreaUnit.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    null
                }
            } ?: AreaUnit.SquareMeter

            val mass = source.measurementUnits?.mass?.let {
                try {
                    MassUnit.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    null
                }
            } ?: MassUnit.KiloGram

            val volume = source.measurementUnits?.volume?.let {
                try {
                    VolumeUnit.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    null
                }
            } ?: VolumeUnit.CentiLiter

            // Every unit is non-null by this point because each one has its own fallback.
            val measurement = MeasurementUnits(
                distance = distance,
                temperature = temperature,
                area = area,
                mass = mass,
                volume = volume
            )

            // A null identities list gives an empty list. Otherwise there is one UserIdentity per
            // input entry, in the same order, and unrecognised providers are kept as UNKNOWN
            // rather than dropped. The provider is lowercased before matching, so "Google" and
            // "GooglePlus" both give GOOGLE. A null provider falls through to UNKNOWN.
            val identities = buildList {
                source.identities?.forEach { userIdentity ->
                    val provider = when (userIdentity.provider?.lowercase()) {
                        "googleplus", "google" -> IdentityProvider.GOOGLE
                        "site" -> IdentityProvider.SITE
                        "apple" -> IdentityProvider.APPLE
                        else -> IdentityProvider.UNKNOWN
                    }

                    add(
                        UserIdentity(
                            provider = provider,
                            email = userIdentity.email
                        )
                    )
                }
            }

            // Missing terms, or missing fields inside them, turn into empty lists and false, so
            // Terms is always built.
            val terms = Terms(
                tags = source.terms?.tags ?: emptyList(),
                entitlements = source.terms?.entitlements ?: emptyList(),
                termsApprovalRequired = source.terms?.termsApprovalRequired ?: false,
                isConsentGranted = source.terms?.isConsentGranted ?: false,
            )

            // phoneNumbers, address and enabledMarketingChannels pass through and may stay null,
            // whereas identities and terms are never null here.
            return AccountPreferences(
                email = source.email,
                locale = source.locale,
                country = country,
                givenName = source.firstName,
                familyName = source.lastName,
                phoneNumbers = source.phoneNumbers,
                address = source.address,
                measurementUnits = measurement,
                enabledMarketingChannels = source.enabledMarketingChannels,
                userId = source.userId,
                identities = identities,
                terms = terms,
            )
        }
    }
}
