package assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.oven.viewmodel.AssistedFoodProbeRunningViewState

/**
 * A pending navigation of the assistant screen: when [shouldNavigate], go to [destination]
 * (replacing the current entry when [replace]); an empty destination means going back.
 */
data class NavigationRequest(
    val shouldNavigate: Boolean = false,
    val destination: String = "",
    val replace: Boolean = false,
)

/**
 * The view model of the oven function assistant screen: its content ([uiState]) and the
 * navigation it asks for ([navigation], written through [navigationState]).
 */
class NavigationViewModel : ViewModel() {
    private val content = mutableStateOf(AssistedFoodProbeRunningViewState())

    /** The screen's content. */
    val uiState: State<AssistedFoodProbeRunningViewState> get() = content

    /** The navigation the screen is to carry out; the screen clears it once done. */
    val navigationState: MutableState<NavigationRequest> = mutableStateOf(NavigationRequest())

    val navigation: NavigationRequest get() = navigationState.value

    /** The top bar's end action closes the assistant: a request to go back. */
    fun onActionClick() {
        navigationState.value = NavigationRequest(shouldNavigate = true)
    }
}
