package app.markers

/** The markers of the sign-in sheet's location map (SignInContent; CYCLE.md ruling 5). */
class MarkerData
