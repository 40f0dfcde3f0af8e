package app.screens2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.background.ScreenBackground
import app.care.debugmenu.AppState
import app.checkout.models.WelveViaTracker
import app.connectivity2.LabelResolver
import app.routine.RoutinesPage
import app.routine.SetEnabledRoutine
import app.routine.SetOrCreateModifiableRoutine
import app.ui11.RoutineItem
import app.routine.RoutinesUiState
import app.scaffold.TopBarStyle
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType
import app.support.Success
import app.support.ValueSupplier
import app.topbar.TitleDisplayMode
import app.topbar.TopBarAction
import app.websocket.ApplianceListState
import appliance.oven.CavityPosition
import cleaning.ApplianceWrapper
import components.AppButton
import kotlinx.coroutines.flow.Flow
import topbar.ActionHandler
import app.ui.cleaning.CleaningSettingsContent as CleaningSettingsLambda
import app.ui5.FullPanel as Ui5FullPanel
import app.wellbeing.reducer.State as StoreState

/** The text of [key] in the user's language. */
fun LabelResolver.getText(key: TextKey?): String = getString(key)

/**
 * The routines screen's state: the routines list page (the routine being built has no actions yet) with the
 * user's routines that the store holds (AppState.routinesState).
 */
val StoreState.routinesState: RoutinesUiState
    get() = RoutinesUiState(RoutinesPage.ROUTINES_LIST, emptyList(), (this as? AppState)?.routinesState?.routines.orEmpty())

/** The account's appliances as the routines screens look them up. */
class RoutineAppliances(private val list: ApplianceListState) {
    /** The appliance with [id], if any. */
    fun findById(id: String?): Appliance? = list.findAppliance(id)

    /** Whether routines can be offered: the account has appliances. */
    val routinesAvailable: Boolean
        get() = !list.appliances.isNullOrEmpty()
}

/** The appliances part of the store's state as the routines and task screens read it. */
class RoutinesApplianceState(val appliances: ApplianceListState) {
    val registry: RoutineAppliances = RoutineAppliances(appliances)
}

/** The appliances part of the app store's state. */
val StoreState.applianceState: RoutinesApplianceState
    get() = RoutinesApplianceState((this as AppState).coreState.applianceListState)

/** The value a result carries: the value of a success, null otherwise. */
fun <T> ValueSupplier<T>.getOrNull(): T? = if (this is Success<*>) get() else null

/** The model type of the appliance (its model, as the oven family lists know it). */
val CalneTec.modelType: String?
    get() = model

/** Whether the oven is offline. */
fun Appliance.isDisconnected(): Boolean = connectionState == ConnectionState.Disconnected

/** The cavity the assisted cooking opens on: the oven's main cavity. */
fun Appliance.cavityPosition(): CavityPosition = CavityPosition.entries.first()

/** The program the oven runs: its name as the assisted cooking steps key it. */
class CurrentProgram(val key: String?)

/** The oven's current program (none is known on the plain appliance). */
fun Appliance.currentProgram(): CurrentProgram = CurrentProgram(null)

/** Starts an assisted-cooking session: the tracker records when assisted cooking was last shown. */
fun WelveViaTracker.startSession() = recordDisplayedTimestamp()

/** Navigates to [route]. */
fun NavHostController.navigateToRoute(route: String) = navigate(route)

/** The obstacle settings of [appliance] (section 3 of the cleaning settings). */
fun CleaningSettingsContent(
    dictionaryManager: LabelResolver,
    appliance: ApplianceWrapper,
    actionViewModel: ActionViewModel,
    applianceId: String,
): CleaningSettingsLambda = CleaningSettingsLambda(dictionaryManager, appliance, actionViewModel, applianceId, 3)

/** A screen under [title] with a [navigationIcon], on [background]; [content] gives back the composable lambda object it draws. */
@Composable
fun AppScaffold(
    title: String,
    navigationIcon: @Composable () -> Unit,
    background: ScreenBackground,
    content: @Composable () -> Any?,
) {
    Ui5FullPanel(
        title = title,
        navigationIcon = navigationIcon,
        content = { drawContent(content()) },
    )
}

/**
 * A screen under [title] (laid out by [titleDisplayMode]) with a [navigationIcon], an add action
 * ([topBarAction]), a [bottomBar], a [snackbarHost] and its [content], on [background].
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    titleDisplayMode: TitleDisplayMode,
    title: String,
    navigationIcon: @Composable () -> Unit,
    topBarAction: TopBarAction,
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
    background: ScreenBackground,
    topBarStyle: TopBarStyle,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        modifier = modifier,
        title = title,
        navigationIcon = navigationIcon,
        actionHandler = (topBarAction as? TopBarAction.Add)?.let { ActionHandler(it.onClick) },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        content = content,
    )
}

/**
 * The routines list: each of the user's routines in the tree's routine card (app.ui11.RoutineItem: its name and
 * switch; the switch hands the routine to the store switched, SetEnabledRoutine), or, with none and no routine
 * actions, the empty state that leads to a new routine.
 */
fun LazyListScope.routinesListItems(routine: RoutinesUiState, navController: NavHostController, actionViewModel: ActionViewModel) {
    if (routine.routines.isNotEmpty()) {
        items(routine.routines.size) { index ->
            RoutineItem(
                routine.routines[index],
                { opened ->
                    actionViewModel.dispatch(SetOrCreateModifiableRoutine(opened.id))
                    navController.navigateToRoute("manageRoutineViewRoute")
                },
                { changed -> actionViewModel.dispatch(SetEnabledRoutine(changed, !changed.enabled)) },
                Modifier,
            )
        }
        return
    }
    if (routine.routineActions.isEmpty()) {
        item { EmptyState(isRoutines = true) { openManageRoutine(navController, actionViewModel) } }
    }
}

/** The routines screen's body: the routines list, or the empty state when no appliance can run routines. */
@Composable
fun RoutinesContent(
    routine: RoutinesUiState,
    showContentDim: Boolean,
    routinesAvailable: Boolean,
    navController: NavHostController,
    actionViewModel: ActionViewModel,
) {
    if (routinesAvailable) {
        LazyColumn { routinesListItems(routine, navController, actionViewModel) }
    } else {
        EmptyState(isRoutines = false) { navController.navigate("home") }
    }
}

/** The routines screen's bottom bar: on the new-experience screen, the button that adds a routine (a new one, as openManageRoutine opens it). */
@Composable
fun RoutinesBottomBar(showContentDim: Boolean, navController: NavHostController, state: State<StoreState>) {
    if (showContentDim) {
        val actionViewModel: ActionViewModel = org.koin.androidx.compose.koinViewModel()
        AppButton(text = ResourceStringsText("AddRoutine_CTA")) { openManageRoutine(navController, actionViewModel) }
    }
}

private fun ResourceStringsText(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))

/** Shows each text message among the store's [events] in the screen's snackbar (a text key in the user's language). */
suspend fun collectRoutineEvents(
    actionViewModel: ActionViewModel,
    events: Flow<Any>,
    snackbarState: SnackbarController,
    dictionaryManager: LabelResolver,
) {
    events.collect { event ->
        if (event is String) snackbarState.show(SnackbarType.INFO, event)
        if (event is TextKey) snackbarState.show(SnackbarType.INFO, dictionaryManager.getText(event))
    }
}
