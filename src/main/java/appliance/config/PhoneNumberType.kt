package appliance.config

import app.api.Keys

/**
 * The kinds of input of the contact information form, each with its [validator]: null when the
 * input passes, otherwise a failed [ValidationResult]. A phone number follows the app's phone rule
 * ([AutofillType.Phone]); an address line takes at most 40 characters, a street at most 60 (the
 * limits the form's error messages name).
 */
enum class PhoneNumberType(private val maxLength: Int) {
    PHONE_NUMBER(0),
    ADDRESS(40),
    ADDRESS_STREET(60);

    fun validator(input: String): ValidationResult? = when (this) {
        PHONE_NUMBER -> AutofillType.Phone.validator()(input)
        else -> if (input.length <= maxLength) null else ValidationResult(Keys.keyOf("ValidationError_MaxLength"), isError = true)
    }
}
