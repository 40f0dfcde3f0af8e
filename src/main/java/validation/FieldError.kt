package validation

/** An error of a form field, by its [code] (as the server names it). */
data class FieldError(val code: String)
