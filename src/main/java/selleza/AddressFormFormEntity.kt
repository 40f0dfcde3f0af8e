package selleza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The delivery address form as the address-form service sends it: its fields in any order. */
@Serializable
data class AddressFormFormEntity(
    val formFields: List<AddressFormFieldEntity> = emptyList(),
)

/** One field of the address form: its id, whether it belongs to the billing group, and its input rules. */
@Serializable
data class AddressFormFieldEntity(
    @SerialName("id") val idKey: String,
    val billingGroup: Boolean = false,
    @SerialName("required") val isRequired: Boolean = false,
    val maxLength: Int? = null,
    val regEx: String? = null,
    val patternHint: String? = null,
)
