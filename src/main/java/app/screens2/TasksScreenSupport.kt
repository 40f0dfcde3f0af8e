package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.ui.emptycard.EmptyCardModel
import cards.EmptyCardParams
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextButton
import androidx.navigation.NavBackStackEntry
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.routines.RoutineState
import app.care.debugmenu.AppState
import app.api.TextKey
import app.tasks.flow.LoadTasks
import app.screen2.LazyCavityItemContent
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType
import app.tasks.ApplianceUtils
import app.tasks.flow.TaskFlowState
import app.ui.topbar.TitleSize
import app.ui.topbar.TopBarTextAction
import app.websocket.ApplianceListState
import kotlinx.coroutines.flow.Flow
import topbar.BackHandlerState
import topbar.TopBarType
import app.ui5.FullPanel as Ui5FullPanel
import app.wellbeing.reducer.State as StoreState

/** The store action that turns the marketing consent [index] (0 e-mail, 1 the other channels) on or off. */
data class SetMarketingConsent(val index: Int, val enabled: Boolean)

/**
 * One marketing consent checkbox: [index] 0 is the e-mail updates, 1 the other channels; it is
 * checked while [enabledMarketingChannels] holds, and a tap asks the store to change it.
 */
@Composable
fun MarketingConsentOption(
    labelResolver: LabelResolver,
    enabledMarketingChannels: State<Boolean>,
    accountState: AccountState,
    actionViewModel: ActionViewModel,
    index: Int,
) {
    val checked = enabledMarketingChannels.value
    val toggle = { actionViewModel.dispatch(SetMarketingConsent(index, !checked)) }
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = { toggle() })
        val key = if (index == 0) "Checkbox_MarketingConsent" else "Checkbox_MarketingConsent_Non_EU"
        Text(text = labelResolver.getString(Keys.keyOf(key)), style = MaterialTheme.typography.bodyMedium)
    }
}

/** An empty-state card drawn from [model]. */
@Composable
fun EmptyCard(model: EmptyCardModel) {
    EmptyCard(
        modifier = Modifier.padding(16.dp),
        params = EmptyCardParams(model.title, model.description, model.buttonText, model.icon, model.onButtonClick),
    )
}

/**
 * The card that introduces routines: a tap is tracked and opens the routines' new-experience page
 * ("routines/true"), as app.di.lambdas.CallbackDispatcher kind 21 does.
 */
@Composable
fun NewRoutineCard(labelResolver: LabelResolver, eventTracker: TrackingDispatcher, compact: Boolean, navController: NavHostController) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable {
            eventTracker.track(AnalyticsEvent("Routine_New_Exp_Button_Clicked"))
            navController.navigate("routines/true")
        }.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = labelResolver.getString(Keys.keyOf("Routines_NewExperience")), style = MaterialTheme.typography.titleMedium)
        if (!compact) {
            Text(text = labelResolver.getString(Keys.keyOf("Routines_Empty_Desc")), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The task screen's flow: the store's task slice (ready once no load is under way) and the routines' timer. */
val StoreState.taskFlowState: TaskFlowState
    get() {
        val appState = this as AppState
        return TaskFlowState(isReady = !appState.taskState.isLoading, taskState = appState.taskState, routines = appState.routinesState)
    }

/** The routines part of the task screens: routines are offered when the account has appliances. */
val StoreState.routineState: RoutineState
    get() = RoutineState(isAvailable = applianceState.registry.routinesAvailable)

/** Whether the appliance list is still loading. */
val ApplianceListState.isPending: Boolean
    get() = isLoading

/** The account's appliances, when loaded. */
val ApplianceListState.list: List<Appliance>?
    get() = appliances

/** Whether tasks can be set up for [appliance] (the appliances the app supports). */
fun ApplianceUtils.supportsTasks(appliance: Appliance): Boolean = isApplianceSupported(appliance)

/** Whether appliances of this type pick a food program before a task. */
fun ApplianceType.supportsFoodPrograms(): Boolean = isOven()

/** Hands [event] to the store. */
fun ActionViewModel.onEvent(event: Any) = dispatch(event)

/**
 * The task list: the store's tasks, each a task card of the tree (app.screen2 LazyCavityItemContent: its
 * title, its switch, a tap opens it), or the add-task empty state while the store lists none.
 */
fun LazyListScope.tasksListItems(
    routineState: RoutineState,
    state: TaskFlowState,
    navController: NavHostController,
    actionViewModel: ActionViewModel,
    navBackStackEntry: NavBackStackEntry,
) {
    val tasks = state.taskState.tasks
    if (tasks.isEmpty()) {
        item {
            AddTaskEmptyState(navController) { navController.navigate("selectApplianceRoute") }
        }
        return
    }
    items(tasks.size) { index ->
        LazyCavityItemContent(tasks, state.routines, state.taskState, navController, actionViewModel, navBackStackEntry, index)
    }
}

/**
 * Asks the store for the tasks (LoadTasks) as the screen shows, then shows each text message among the
 * store's [events] in the task screen's snackbar (a text key in the user's language).
 */
suspend fun collectTaskEvents(
    actionViewModel: ActionViewModel,
    events: Flow<Any>,
    snackbarController: SnackbarController,
    labelResolver: LabelResolver,
) {
    actionViewModel.dispatch(LoadTasks)
    events.collect { event ->
        if (event is String) snackbarController.show(SnackbarType.INFO, event)
        if (event is TextKey) snackbarController.show(SnackbarType.INFO, labelResolver.getString(event))
    }
}

/** The task screen's top bar content: the routines entry while routines are available. */
@Composable
fun TasksTopBarContent(navController: NavHostController, uiState: State<StoreState>) {
    if (uiState.value.routineState.isAvailable) {
        NewRoutineButton(navController = navController)
    }
}

/** The task screen's body: the task list, or the empty state when no appliance supports tasks. */
@Composable
fun TasksScaffoldContent(
    taskFlowState: TaskFlowState,
    isRoutineAvailable: Boolean,
    routineState: RoutineState,
    actionViewModel: ActionViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    supportedAppliances: List<Appliance>,
) {
    if (supportedAppliances.isEmpty()) {
        TasksEmptyState(hasAppliances = false, applianceSupportsTasks = false, onAddTaskClick = {}, onPrimaryCtaClick = {})
    } else {
        // The list is built afresh for each list of tasks that the store holds (the lazy list keeps the
        // rows that it first built otherwise).
        key(taskFlowState.taskState.tasks) {
            TasksContent(taskFlowState, routineState, actionViewModel, navController, navBackStackEntry)
        }
    }
}

/**
 * The task screen's scaffold: [title] (sized by [titleSize]) with an [action] (a text button or
 * none), a back action ([onBackClick]), the [topBarContent] above its [content], a [snackbarHost];
 * [topBarStyle] and [contentStyle] are its look.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isScrollEnabled: Boolean,
    titleSize: TitleSize,
    title: String,
    action: Any?,
    topBarContent: @Composable () -> Unit,
    onBackClick: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    topBarStyle: Any?,
    contentStyle: Any?,
    content: @Composable () -> Unit,
) {
    TasksPanel(modifier, isLoading, isScrollEnabled, title, action as? TopBarTextAction, topBarContent, onBackClick, snackbarHost, content)
}

/** The task screen's panel: a large top bar with a back action and the text [action], the [topBarContent] above the [content]. */
@Composable
private fun TasksPanel(
    modifier: Modifier,
    isLoading: Boolean,
    isScrollEnabled: Boolean,
    title: String,
    action: TopBarTextAction?,
    topBarContent: @Composable () -> Unit,
    onBackClick: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        modifier = modifier,
        // The content scrolls itself (the task list is a LazyColumn, which a scrolling panel would
        // measure with an unbounded height and fail on), so the panel does not scroll, whatever
        // isScrollEnabled says.
        isScrollable = false,
        isLoading = isLoading,
        topBarType = TopBarType.LARGE,
        title = title,
        backHandlerState = BackHandlerState(onBackClick),
        snackbarHost = snackbarHost,
        header = {
            Column {
                if (action != null) {
                    TextButton(onClick = action.onClick) { Text(action.text) }
                }
                topBarContent()
            }
        },
        content = content,
    )
}
