package helpers

import appliance.config.ValidationResult

/**
 * Validates an entered [value] against the [expected] one after passing it to [onChange]: null
 * for an empty value (nothing to validate), else a result that is an error when the two differ.
 */
fun validateInput(value: String, expected: String, onChange: (Any?) -> Unit): ValidationResult? {
    onChange(value)
    if (value.isEmpty()) return null
    return ValidationResult(null, value != expected)
}
