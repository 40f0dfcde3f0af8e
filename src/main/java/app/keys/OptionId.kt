package app.keys

/** The id of an appliance option as the option builders key it: the option key's text (OptionKey.id()). */
typealias OptionId = String
