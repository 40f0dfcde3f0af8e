package app.dispatch4

import app.dispatch.ActionDispatcher
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the provisioning UI state and hands every value to the activity's action dispatcher.
 */
suspend fun CoroutineScope.provisioningResumeCoroutine(activity: ProvisioningActivity) {
    val uiState = activity.provisioningViewModel.actionHandler.stateFlow
    // Selector 23 picks which branch of the dispatcher handles the collected values.
    val dispatcher = ActionDispatcher(23, activity)
    // Suspends for as long as the state flow keeps emitting, so this coroutine lives until its
    // scope is cancelled.
    uiState.collect(dispatcher)
}
