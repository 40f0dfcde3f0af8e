package app.appliance.config

/** The input check that textfield.TextInputScreen holds under this name: the text fields' [validation.Validator]. */
typealias TextLayoutHelper = validation.Validator
