package app.screens2

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel

/**
 * The view model of type [T] of the destination [entry] of [navController]: made by Koin on first
 * use and kept while the entry stays on the back stack, so every view model resolved for one entry
 * shares its scope.
 */
@Composable
inline fun <reified T : ViewModel> resolveViewModel(entry: NavBackStackEntry, navController: NavController): T =
    koinViewModel<T>(viewModelStoreOwner = entry)
