package app.delivery.fieldvalue

import app.address.AddressField
import appliance.config.ValidationResult

/**
 * View model representation of a dynamic address field entry.
 */
data class SelleZaFieldUiModel(
    val fieldType: AddressField,
    val isBillingGroup: Boolean,
    val isRequired: Boolean,
    val maxLength: Int?,
    val label: String,
    val position: Int,
    val fieldValue: SelleZaFieldValue?,
    val validationResult: ValidationResult?
)
