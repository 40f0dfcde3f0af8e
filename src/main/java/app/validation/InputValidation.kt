package app.validation

/** The checks of the user's input; each [validator] gives the error's label key, or null for valid input. */
enum class InputValidation(val validator: (String) -> String?) {
    EMAIL({ if (EmailValidator.isValid(it)) null else "ValidationError_Email" }),
}
