/*
 * Adapts the care home route for callers that may lack three of its dependencies. It passes every
 * argument on to app.ui11.CareRoute under that route's own parameter names. A null label resolver,
 * tracking dispatcher or action view model is taken from Koin. The caller must supply the other
 * view models.
 */
package caldatia

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import advisor.ui.CareAdvisorViewModel
import app.actions2.ActionViewModel
import app.appliance5.DishProgramAssistantViewModel
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.drying.sync.DorreVoViewModel
import app.reader.FavoriteEditViewModel
import care.history.HistorySummaryViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The care home ([app.ui11.CareRoute]) as the slide destinations call it: a null label resolver,
 * tracking dispatcher or action view model is the app's own (Koin), as the care route's defaults.
 */
@Composable
fun CareRoute(
    labelResolver: LabelResolver?,
    trackingDispatcher: TrackingDispatcher?,
    viewModel: CareViewModel,
    navController: NavController,
    dorreVoViewModel: DorreVoViewModel,
    advisorViewModel: CareAdvisorViewModel,
    dishProgramAssistantViewModel: DishProgramAssistantViewModel,
    favoriteEditViewModel: FavoriteEditViewModel,
    historySummaryViewModel: HistorySummaryViewModel,
    actionViewModel: ActionViewModel?,
) {
    // The view models go to differently named parameters, so keep each pairing when either side
    // changes. For example, favoriteEditViewModel goes to applianceHistoryVm and
    // historySummaryViewModel goes to otaState.
    app.ui11.CareRoute(
        userLabelUseCase = labelResolver ?: koinInject(),
        eventPublisher = trackingDispatcher ?: koinInject(),
        viewModel = viewModel,
        navController = navController,
        dorreVoViewModel = dorreVoViewModel,
        advisorViewModel = advisorViewModel,
        dataHandleTypeDispatcher = dishProgramAssistantViewModel,
        applianceHistoryVm = favoriteEditViewModel,
        otaState = historySummaryViewModel,
        actionViewModel = actionViewModel ?: koinViewModel(),
    )
}
