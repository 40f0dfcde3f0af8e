package app.address

import app.api.TextKey

/** One field of the delivery address form, in the shape the address repository builds (CYCLE.md ruling 3). */
data class SelleZaField2(
    val id: AddressField2,
    val isRequired: Boolean,
    val isForBillingAddress: Boolean,
    val maxLength: Int?,
    val regEx: String?,
    val patternHint: String?,
    val labelKey: TextKey,
    val optionalLabel: TextKey?,
    val sortPosition: Int,
)
