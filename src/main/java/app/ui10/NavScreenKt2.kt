@file:JvmName("NavScreenKt2")
package app.ui10

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.navigation9.showPlainDestination
import app.nortevio.CookingNavState

/**
 * The cooking screens' navigation scaffold in the shape app.navigation.FillElementCompanion (kind
 * 15) calls, beside NavScreenKt's NavigationScaffold. No file gives its
 * content: it shows its title key, with a back button through [navController].
 */
@Suppress("UNUSED_PARAMETER")
fun NavigationScaffold(navController: NavController, state: CookingNavState, labels: LabelResolver, composer: Composer, changed: Int) {
    showPlainDestination("NavigationScaffold", navController, composer, changed)
}
