package suggestion

/** The kind of a care suggestion (the learning-machine suggestion kinds). */
typealias CareSuggestionType = lormelix.model.ApplianceType

/** The kind's code as the suggestion service gives it (its value). */
val CareSuggestionType.code: String get() = value
