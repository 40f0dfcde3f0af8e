package app.linking

import androidx.navigation.NavController

/** Navigates to [route] with the options that [builder] (a merged lambda class taking the NavOptionsBuilder) sets. */
internal fun NavController.navigate(route: String, builder: (Any?) -> Any?) {
    navigate(route) { builder(this) }
}
