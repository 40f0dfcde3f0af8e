package app.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.snackbar.SnackbarController
import app.ui11.CareScreenFrame

/** The program personalisation screen of the care graph. */
@Composable
fun ProgramPersonalisation(navController: NavController, snackbarController: SnackbarController) {
    CareScreenFrame(name = "ProgramPersonalisation", onBack = { navController.navigateUp() })
}
