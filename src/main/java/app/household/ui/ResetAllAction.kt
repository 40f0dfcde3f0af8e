package app.household.ui

/**
 * Resets what the screen set, sent through the screen's view model when no callback of its own
 * is given (app/coroutine/timed/ConditionalAction kind 1). A store action without data
 * (written with what its caller uses).
 */
object ResetAllAction : HouseholdAction() {
    override fun toString(): String = "ResetAllAction"
}
