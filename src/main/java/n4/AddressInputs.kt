package n4

import androidx.annotation.StringRes

/** What the user typed into an address form, field by field ("" for a field left empty). */
data class AddressInputModel(
    val line1: String = "",
    val line2: String = "",
    val line3: String = "",
    val city: String = "",
    val region: String = "",
    val postalCode: String = "",
    val countryCode: String = "",
)

/** The error a form field shows: [NoError], or an [ErrorText]. */
interface InputError

/** The field shows no error. */
object NoError : InputError

/** The field shows the text [messageRes] as its error; [isWarning] shows it as a warning rather than an error. */
data class ErrorText(@StringRes val messageRes: Int, val isWarning: Boolean) : InputError

/** One field of a form: its [value] and the [error] it shows. */
data class InputField(val value: String, val error: InputError)
