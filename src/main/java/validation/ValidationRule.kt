package validation

/** The text fields' input check under the name the decoration classes give it: the [Validator]. */
typealias ValidationRule = Validator
