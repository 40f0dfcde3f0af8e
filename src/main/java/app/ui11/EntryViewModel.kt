package app.ui11

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.koinViewModel

/**
 * The view model of type [T] that belongs to this back stack entry: made by Koin on first use and
 * kept while the entry stays on the back stack.
 */
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.entryViewModel(): T =
    koinViewModel<T>(viewModelStoreOwner = this)

/** Opens the screen of [route] on [navController] (the care graph's screens navigate through this). */
fun navigateTo(navController: androidx.navigation.NavController, route: String) {
    navController.navigate(route)
}
