package app.locations

/** What the location map of the sign-in sheet shows (SignInContent). */
class LocationsUiState
