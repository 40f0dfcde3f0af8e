package app.navhost

/** The navigator of the location screens: the NavController that their actions go back with. */
typealias AppNavigator = androidx.navigation.NavController
