package navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.appliance12.ApplianceListSource
import app.connectivity2.AppContext
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.navigation9.AppNavGraph
import app.ui11.NavigationCallbacks2
import app.snackbar.SnackbarController
import app.tasks.screen.TasksViewModel
import app.websocket.ApplianceListState
import auth.account.SessionManager
import firmware.FirmwareFeatureManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import tips.TipsProvider

/**
 * The app's home graph (the home, offline and service-unavailable destinations and the screens
 * reached from them), in the form the app's nav host builds it: the app's navigation graph
 * (app.navigation9.AppNavGraph) registered on this builder, handed what the nav host holds; the
 * repositories the nav host does not hold come from Koin; the graph's state holder holds the store's app state.
 */
fun NavGraphBuilder.homeNavGraph(
    navController: NavHostController,
    applianceViewModel: ActionViewModel,
    analyticsService: TrackingDispatcher,
    snackbarHostState: SnackbarHostState,
    errorSnackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    tasksViewModel: TasksViewModel,
    labelResolver: LabelResolver,
    snackbarController: SnackbarController,
    pendingDialogs: SnapshotStateList<Any>,
    appliances: ApplianceListState,
    updates: Boolean,
    tipsProvider: TipsProvider,
    navigationCallbacks: NavigationCallbacks2,
    homeState: State<*>,
    appContext: AppContext,
    applianceList: List<Appliance>,
    user: AccountState,
    firmwareFeatureManager: FirmwareFeatureManager,
    sessionManager: SessionManager,
    visibilityManager: FeatureToggleManager,
) {
    val koin = GlobalContext.get()
    AppNavGraph(
        navController,
        applianceViewModel,
        analyticsService,
        snackbarHostState,
        errorSnackbarHostState,
        scope,
        koin.get(),
        koin.get(),
        snackbarController,
        snackbarHostState,
        appliances,
        koin.get(),
        ApplianceListSource(analyticsService, applianceViewModel.store),
        labelResolver,
        mutableStateOf(applianceViewModel.store.currentState),
        koin.get(),
        applianceList,
        user,
        koin.get(),
        appContext,
        visibilityManager,
    ).invoke(this)
}
