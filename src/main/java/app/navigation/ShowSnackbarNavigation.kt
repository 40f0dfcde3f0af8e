package app.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.ui9.AppNavController
import navigation.backNavigationIcon

/** The top bar of the snackbar page: its title and a back icon that leaves the page. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowSnackbarNavigation(navController: AppNavController) {
    TopAppBar(
        title = { Text(text = "Snackbar") },
        navigationIcon = backNavigationIcon { navController.popBackStack() },
    )
}

/** Opens the dispenser's dosage guide (its route in app.ui11.CareNavigation). */
fun navigateToLearnMore(navController: AppNavController) {
    navController.navigate("ToPelrovoDosageGuideScreen")
}
