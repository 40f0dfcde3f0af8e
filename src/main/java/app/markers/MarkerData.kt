package app.markers

/** The markers of the sign-in sheet's location map (SignInContent). */
class MarkerData
