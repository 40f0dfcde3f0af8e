package app.household.ui

/** The country change is saved: the screen stops loading and closes. */
object FinishLoadAction : HouseholdNavigation()
