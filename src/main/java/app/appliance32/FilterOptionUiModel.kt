package app.appliance32

/**
 * One choosable option of a filter list on the robot screens, e.g. one of the languages the robot
 * offers ([GetAvailableLanguagesDone] carries their codes): [code] is the value sent back when it
 * is chosen, [label] the text shown for it.
 */
data class FilterOptionUiModel(
    val code: String,
    val label: String,
)
