package app.fields

import app.delivery.fieldvalue.SelleZaFieldValue
import app.items.ItemFieldType

/** A field of the contact form as the form shows it. */
data class FieldModel(
    val fieldType: ItemFieldType,
    val isCustom: Boolean,
    val isRequired: Boolean,
    val maxLength: Int?,
    val title: String,
    val position: Int,
    val fieldData: SelleZaFieldValue?,
    val validationResult: Any?,
)

/** The value of a region field: the country it names. */
typealias RegionValue = app.delivery.fieldvalue.BillingCountryValue

/** The value of the extras field: its text. */
typealias ExtrasValue = app.delivery.fieldvalue.StringValue
