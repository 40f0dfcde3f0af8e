package app.dispatch4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity
import kotlinx.coroutines.flow.MutableStateFlow

// What ProvisioningContent reads of the provisioning activity and its store, under the names it uses.

/** The activity's provisioning view model (the getter form of [ProvisioningActivity.provisioningViewModel]). */
fun ProvisioningActivity.getProvisioningViewModel(): ActionViewModel = provisioningViewModel

/** The nav controller of the setup's screens: the activity's [ProvisioningActivity.navigationController]. */
var ProvisioningActivity.viewModelFactory: NavHostController
    get() = navigationController as NavHostController
    set(value) {
        navigationController = value
    }

/**
 * The activity's part of its composition after the setup's screens: while it is composed, every
 * state of the store goes to the activity's state collector (ActionDispatcher kind 23,
 * [provisioningResumeCoroutine]), which moves the nav controller to the step the flow shows.
 */
@Composable
fun ProvisioningActivity.composeContent() {
    val activity = this
    LaunchedEffect(activity) { provisioningResumeCoroutine(activity) }
}

/** The store's state as a mutable state flow (the form ProvisioningContent collects). */
val FlowViewModel.uiState: MutableStateFlow<State>
    get() = stateFlow

/** The app state's provisioning slice. */
internal val State.provisioningState: app.setup2.ApplianceState
    get() = (this as app.care.debugmenu.AppState).provisioningState
