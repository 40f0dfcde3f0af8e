package appliance.config

import app.api.Keys
import java.util.regex.Pattern

/**
 * The kind of content a text field takes (see app.ui10.AutofillTextField). Each kind checks its
 * input with [validator]: the check gives null when the input passes, otherwise a
 * [ValidationResult] whose isError says whether the field is to show its error state.
 *
 * The rules of Email, Password and Phone are the ones the app's other input checks use (the
 * e-mail pattern, eight characters at least for a password, an international number for a phone,
 * with the same text keys). Pin and Amount have no message of their own: the field shows its
 * supporting text for them, so their results carry no text.
 */
enum class AutofillType {
    /** Digits only. */
    Pin,

    /** A number, with at most one decimal separator ('.' or ','). */
    Amount,
    Email,
    Password,

    /** Empty, or "+", a nonzero digit and 2 to 15 digits in all. */
    Phone;

    fun validator(): (String) -> ValidationResult? = when (this) {
        Pin -> { input ->
            if (input.all { it in '0'..'9' }) null else ValidationResult(null, isError = true)
        }
        Amount -> { input ->
            if (input.isEmpty() || AMOUNT.matcher(input).matches()) null
            else ValidationResult(null, isError = true)
        }
        // A failed e-mail or password check is a hint, not an error.
        Email -> { input ->
            if (EMAIL.matcher(input).matches()) null
            else ValidationResult(Keys.keyOf("Error_InvalidEmailOrPassword"), isError = false)
        }
        Password -> { input ->
            if (input.length > 7) null
            else ValidationResult(Keys.keyOf("Error_InvalidEmailOrPassword"), isError = false)
        }
        Phone -> { input ->
            if (input.isEmpty() || PHONE.matcher(input).matches()) null
            else ValidationResult(Keys.keyOf("ValidationError_PhoneNumber"), isError = true)
        }
    }

    private companion object {
        val EMAIL: Pattern = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
        )
        val PHONE: Pattern = Pattern.compile("^\\+[1-9]\\d{1,14}$")
        val AMOUNT: Pattern = Pattern.compile("\\d+([.,]\\d*)?|[.,]\\d+")
    }
}
