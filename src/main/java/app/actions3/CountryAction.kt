package app.actions3

import app.wellbeing.reducer.Action2

/**
 * A store action about the user's country ([SetCountry], [UpdateCountry]); the reducer sets the
 * account's country from it and the export flow starts its work on it.
 */
abstract class CountryAction : Action2
