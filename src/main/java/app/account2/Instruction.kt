package app.account2

import app.actions3.CountryAction

/**
 * Asks the export flow to check the user's country against the country list (fetched when none is
 * loaded yet) and, when it is not in the list, to pick the onboarding, cached or default country
 * instead.
 */
object Instruction : CountryAction()
