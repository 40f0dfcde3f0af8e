package appliance.config

import app.connectivity2.LabelResolver

/**
 * The input rules of the form fields, each giving a [validator] whose result always says how the
 * input fared: a passed input gives a result with no text and no error.
 */
enum class ValidationRules {
    /** An international number: the same rule as [AutofillType.Phone]. */
    PHONE_NUMBER;

    fun validator(): (String) -> ValidationResult = when (this) {
        PHONE_NUMBER -> { input -> AutofillType.Phone.validator()(input) ?: ValidationResult(null, isError = false) }
    }
}

/** The text of a failed check, resolved by [labelResolver]; null when the input passed. */
fun ValidationResult.errorMessage(labelResolver: LabelResolver): String? =
    if (isError && text != null) labelResolver.getString(text) else null
