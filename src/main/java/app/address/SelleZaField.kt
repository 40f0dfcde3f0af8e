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
) {
    /**
     * The field as app/deliveryaddress/DeliveryAddressRepository builds it, under its own names: [id]
     * stands for its [AddressField], [isForBillingAddress] for [isBillingGroup], [labelKey] and
     * [optionalLabel] for the string keys, [sortPosition] for [position].
     */
    constructor(
        id: AddressField2,
        isRequired: Boolean,
        isForBillingAddress: Boolean,
        maxLength: Int?,
        regEx: String?,
        patternHint: String?,
        labelKey: TextKey,
        optionalLabel: TextKey?,
        sortPosition: Int,
    ) : this(id.field, isRequired, isForBillingAddress, maxLength, regEx, patternHint, labelKey, optionalLabel, sortPosition)

    /** [position], under the name that the address repository sorts by. */
    val sortPosition: Int get() = position
}
