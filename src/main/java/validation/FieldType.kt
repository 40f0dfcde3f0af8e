package validation

/** A form field's kind and the check its text has to pass ([validator] gives the error, null when valid). */
enum class FieldType(val validator: (String) -> String?) {
    EMAIL({ text -> if (android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()) null else "ValidationError_Email" }),
    PASSWORD({ text -> if (text.isNotEmpty()) null else "ValidationError_Password" }),
}
