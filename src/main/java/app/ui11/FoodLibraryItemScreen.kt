package app.ui11

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation9.PlainDestination
import app.navigation9.composeInto

/**
 * The food library item destination in the compiled form app.navigation9.DestinationComposer
 * calls. No file gives its content, so it shows the item's [name] and [item] as text and a back
 * button.
 */
fun foodLibraryItem(navController: NavController, item: String, name: String, composer: Composer, changed: Int) {
    composeInto(composer, changed) {
        PlainDestination("foodLibraryItem", navController, lines = listOf(name, item))
    }
}
