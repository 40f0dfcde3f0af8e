package app.locations

/** What the location map of the sign-in sheet shows (SignInContent; CYCLE.md ruling 5). */
class LocationsUiState
