package routing

/** The navigation a screen is shown in. */
typealias NavHandle = androidx.navigation.NavController
