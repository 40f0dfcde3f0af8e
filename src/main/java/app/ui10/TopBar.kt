package app.ui10

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import navigation.backNavigationIcon

/** The top bar of a screen of [navController]'s graph: a back arrow that goes back one screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(navController: NavController) {
    TopAppBar(
        title = {},
        navigationIcon = backNavigationIcon { navController.popBackStack() },
    )
}
