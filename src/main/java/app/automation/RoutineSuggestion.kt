package app.automation

/** A suggested routine: the trigger it starts from. */
data class RoutineSuggestion(val trigger: RoutineTrigger)
