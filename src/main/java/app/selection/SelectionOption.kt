package app.selection

/**
 * One step of the dishwasher program assistant: a question on one [ApplianceOption]
 * ([SelectParameterOption]) or the closing suggestions ([ShowSuggestions]).
 */
abstract class SelectionOption {
    companion object {
        /**
         * The step keys the assistant's cloud answer can carry for a parameter step: a step's
         * answers are keyed by the option's name (see [ApplianceOption]).
         */
        val keys: Set<String> = ApplianceOption.entries.map { it.name }.toSet()
    }
}
