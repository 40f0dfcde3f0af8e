package app.ui11.caldatia

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.sysavan.BaseViewModel
import app.ui11.composeInline
import kotlinx.coroutines.CoroutineScope

/** The side effects of the assisted-cooking program screens. */
object ProgramsEffects {
    /**
     * Carries out the navigation [viewModel] asks for, once: to its route's destination, or up
     * when the destination is empty; then marks the route as handled.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun observe(
        viewModel: BaseViewModel,
        navController: NavController,
        snackbarHostState: SnackbarHostState,
        scope: CoroutineScope,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, 0) {
            val route = viewModel.navigation.collectAsState().value
            LaunchedEffect(route) {
                if (route.needsProcessing) {
                    if (route.destination.isNotEmpty()) {
                        navController.navigate(route.destination)
                    } else {
                        navController.navigateUp()
                    }
                    viewModel.navigation.value = route.copy(needsProcessing = false)
                }
            }
        }
    }
}
