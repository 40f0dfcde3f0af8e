package account.model

import kotlinx.serialization.Serializable

/**
 * A phone number of the account with its kind ("Mobile", ...). Its wire form is
 * [PhoneNumberSerializer].
 */
@Serializable(with = PhoneNumberSerializer::class)
data class PhoneNumber(
    val type: String? = null,
    val number: String? = null,
)
