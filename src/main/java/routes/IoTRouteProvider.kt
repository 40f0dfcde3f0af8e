package routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.screens2.IconPickerGrid

/** The routes of the remote-mode screens; [isRtl] is the layout direction they are drawn in. */
@Composable
fun IoTRouteProvider(navController: NavHostController, isRtl: MutableState<Boolean>) {
    NavHost(navController = navController, startDestination = ICON_PICKER_ROUTE) {
        composable(ICON_PICKER_ROUTE) { IconPickerGrid() }
    }
}

/** The route of the mode icon picker. */
const val ICON_PICKER_ROUTE = "IconPickerGrid"
