package app.care.meatball

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

/** The header of the app's scaffold: the label of [navController]'s current destination. */
@Composable
fun HeaderRouter(navController: NavController) {
    val entry by navController.currentBackStackEntryAsState()
    Text(entry?.destination?.label?.toString().orEmpty())
}
