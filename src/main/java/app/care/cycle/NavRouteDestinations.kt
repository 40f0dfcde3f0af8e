package app.care.cycle

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.invitation.events.AcceptInvitation
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.feedback6.SurveyViewModel
import app.invitation.Decline
import app.screens2.ConfirmActionScreen
import app.ui11.CareRoute
import app.ui11.renderSurvey
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** The care screen of [viewModel]'s appliance (NavRouteBuilder's kind 0); its other view models come from Koin. */
@Composable
fun CareDestination(viewModel: CareViewModel, navController: NavController) {
    CareRoute(
        viewModel = viewModel,
        navController = navController,
        dorreVoViewModel = koinViewModel(),
        advisorViewModel = koinViewModel(),
        dataHandleTypeDispatcher = koinInject(),
        applianceHistoryVm = koinViewModel(),
        otaState = koinViewModel(),
    )
}

/**
 * The invitation [name] sent the user ("receivedInvitation/{name}/{invitationId}", kind 20): declining
 * hands [invitationId] to the store and closes the screen; accepting sends the store the acceptance of
 * [invitationId] (app.invitation.HouseholdEffects answers it through the household service and loads the
 * household again) and goes back to the household screen; back or a touch outside the dialog only goes back.
 */
@Composable
fun ReceivedInvitationScreen(
    actionViewModel: ActionViewModel = koinViewModel(),
    navController: NavController,
    name: String,
    invitationId: String,
) {
    val labelResolver: LabelResolver = koinInject()
    ConfirmActionScreen(
        title = labelResolver.getString(Keys.keyOf("ReceivedInvitation_Header")),
        message = name,
        confirmButtonText = labelResolver.getString(Keys.keyOf("ReceivedInvitation_Accept_Button")),
        cancelButtonText = labelResolver.getString(Keys.keyOf("ReceivedInvitation_Decline_Button")),
        destructive = true,
        onConfirm = {
            actionViewModel.dispatch(AcceptInvitation(invitationId))
            navController.popBackStack()
        },
        onCancel = {
            actionViewModel.dispatch(Decline(invitationId))
            navController.popBackStack()
        },
        onDismiss = { navController.popBackStack() },
    )
}

/** The survey of a feed item ("belnoRiaViewRoute/...", kind 28); back closes it. */
@Composable
fun BelnoRiaSurveyRoute(navController: NavController, viewModel: SurveyViewModel = koinViewModel()) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(true) { viewModel.onScreenShown() }
    BackHandler { navController.popBackStack() }
    renderSurvey(viewModel, state, koinInject())
}
