package app.menu

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the state of an appliance's device menu ([menuState]; null while no menu is open). */
class DeviceMenuViewModel : ViewModel() {
    private val state = MutableStateFlow<DeviceMenuState?>(null)

    val menuState: StateFlow<DeviceMenuState?>
        get() = state

    /** Opens the menu in [menu], or closes it with null. */
    fun update(menu: DeviceMenuState?) {
        state.value = menu
    }
}

/**
 * The device menu view model of the screen [navController] shows now (kept by its back stack
 * entry); null while the controller shows no screen.
 */
@Composable
fun rememberDeviceMenuViewModel(navController: NavHostController): DeviceMenuViewModel? {
    val entry = navController.currentBackStackEntry ?: return null
    return viewModel<DeviceMenuViewModel>(viewModelStoreOwner = entry)
}
