package app.ui9

import androidx.navigation.NavController

/** The app's navigation controller, under the name the Pelrovo screens give it. */
typealias AppNavController = NavController
