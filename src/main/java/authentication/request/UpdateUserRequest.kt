/*
 * Serializable request body for updating a user's profile, with every field optional.
 */
package authentication.request

import account.model.Address2
import account.model.PhoneNumber
import measurement.response.MeasurementUnitsResponse
import kotlinx.serialization.Serializable
import authentication.request.OneAccountTermsRequestEntity as ApplianceStateChange

/**
 * Each property defaults to null so callers set only what changes; terms holds a
 * OneAccountTermsRequestEntity under the alias ApplianceStateChange.
 */
@Serializable
data class UpdateUserRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val countryCode: String? = null,
    val locale: String? = null,
    val measurementUnits: MeasurementUnitsResponse? = null,
    val enabledMarketingChannels: List<String>? = null,
    val phoneNumbers: List<PhoneNumber>? = null,
    val address: Address2? = null,
    val terms: ApplianceStateChange? = null
)
