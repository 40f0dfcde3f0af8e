package app.items

import app.api.TextKey

/**
 * A field of the user's stored contact form: its label (and extra info) text keys, whether it
 * belongs to the custom address, its kind, whether it must be filled, its longest length and its
 * place in the form.
 */
data class UserItemField(
    val labelKey: TextKey?,
    val additionalInfoKey: TextKey? = null,
    val isCustom: Boolean = false,
    val fieldType: ItemFieldType,
    val isRequired: Boolean = false,
    val maxLength: Int? = null,
    val position: Int = 0,
)

/** A stored address of the user. */
data class PhysicalAddress(
    val firstName: String? = null,
    val lastName: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val country: String? = null,
    val regionCode: String? = null,
)

/** The user's stored contact data: the primary and the custom address, a comment and extras. */
data class ContactFields(
    val primary: PhysicalAddress? = null,
    val custom: PhysicalAddress? = null,
    val comment: String? = null,
    val extras: String = "",
)
