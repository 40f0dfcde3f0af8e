package app.session2

import kotlinx.serialization.Serializable

/**
 * The phone number given in the checkout's address form: the [number] typed in the phone field and
 * the country calling code chosen beside it ([prefix], such as "+44"). It is the value of the
 * form's phone-number field (app.delivery.fieldvalue.PhoneNumberValue); choosing another prefix
 * keeps the number (app.billing.ui.PhoneNumberSyncEffect).
 */
@Serializable
data class PhoneNumber(
    val number: String,
    val prefix: String,
) {
    /** The number as dialled: the prefix followed by the number. */
    val fullNumber: String get() = prefix + number
}
