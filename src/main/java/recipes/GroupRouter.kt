@file:JvmName("GroupRouter")
package recipes

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/** A recipe group's route in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun GroupRoute(navController: androidx.navigation.NavController, groupId: String, title: String, composer: Composer, changed: Int) {
    showPlainDestination("GroupRoute", navController, composer, changed)
}
