package app.address

import app.api.TextKey

/**
 * position orders fields; maxLength, regEx and optionalStringKey are null when no limit, pattern
 * or optional label applies.
 */
data class SelleZaField(
    val fieldType: AddressField,
    val isRequired: Boolean,
    val isBillingGroup: Boolean,
    val maxLength: Int?,
    val regEx: String?,
    val patternHint: String?,
    val labelStringKey: TextKey,
    val optionalStringKey: TextKey?,
    val position: Int,
)
