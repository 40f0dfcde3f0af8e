/*
 * Builds the Compose UI for the tasks screen and the pieces it is made from. TasksScreen reads one
 * state flow from the ActionViewModel store and takes the task flow, routine and appliance state
 * from that single value. It starts a LaunchedEffect that collects the store's events into a
 * snackbar, then hands everything to AppScaffold, whose top-bar action calls navigateToTask.
 * navigateToTask sends an ApplianceSelectedEvent through selectAppliance before it navigates,
 * whenever exactly one appliance is given. The empty-state composables, the consent section and
 * the layout helper read their labels from a LabelResolver, either passed in or injected by Koin.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:JvmName("TasksScreenKt")
package app.screens2

import app.snackbar.AppSnackbarHost
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.api.Keys
import app.connectivity2.LabelResolver
import app.actions2.ActionViewModel
import app.account2.AccountState
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher
import app.routines.RoutineState
import app.tasks.ApplianceUtils
import app.tasks.flow.ApplianceSelectedEvent
import app.tasks.flow.TaskFlowState
import app.tasks.flow.TasksScreenMode
import app.analytics.AnalyticsEvent
import app.tracking.screens.TrackedScreen
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import app.ui.buttonbar.DefaultButtonBarStyle
import app.button.ButtonStyle
import app.ui11.AppText
import app.di.lambdas.EmptyCard
import app.ui11.EmptyCardComposables
import app.ui11.ScreenHelpers
import components.TrackEvent
import app.ui.emptycard.EmptyCardModel
import app.ui.layout.SpacingMeasurePolicy
import scaffold.AppScaffold
import app.ui.scaffold.ScaffoldDefaultStyle
import app.ui.scroll.rememberTopBarScrollBehavior
import app.snackbar.rememberSnackbarController
import app.ui.style.TopBarDefaultStyle
import theme.AppTheme
import app.ui.topbar.NoTopBarAction
import app.ui.topbar.TitleSize
import app.ui.topbar.TopBarTextAction

@JvmField
var colors: ImageBitmap? = null

/**
 * Like colors, this is a nullable static field that holds null until something assigns it.
 */
@JvmField
var shapes: Canvas? = null

/**
 * Same pattern as colors and shapes: a nullable static field, null until it is assigned.
 */
@JvmField
var textStyles: CanvasDrawScope? = null

/**
 * Lays out, top to bottom, an intro paragraph with a markdown link, two marketing consent rows and
 * a privacy paragraph with a second link. The column spaces them by the theme's extraLarge token.
 * Both URLs are inserted into the link text exactly as given.
 */
@Composable
fun ConsentsSection(
    labelResolver: LabelResolver,
    enabledMarketingChannels: State<Boolean>,
    privacyUrl: String,
    ixretraGroupUrl: String,
    accountState: AccountState,
    actionViewModel: ActionViewModel,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.tokens.spacing.extraLarge),
        horizontalAlignment = Alignment.Start,
    ) {
        // String.format with Locale.ROOT builds the link text, so a title "Group" and a URL "u"
        // give "[Group](u)". labelResolver.format then places that text into the Consents_Intro
        // template.
        AppText(
            modifier = Modifier.testTag("EmailUpdatesView link for agree to receive marketing"),
            text = labelResolver.format(
                Keys.get("Consents_Intro"),
                String.format(
                    Locale.ROOT,
                    "[%s](%s)",
                    labelResolver.getString(Keys.get("IxretraGroup_Title")),
                    ixretraGroupUrl,
                ),
            ),
            style = AppTheme.tokens.typography.body,
            color = AppTheme.colors.textSecondary,
        )
        // Each option sits in its own ButtonBar. The two rows receive the same resolver, state and
        // view model; only the last argument, 0 here and 1 below, differs between them.
        ButtonBar(params = ButtonParams(DefaultButtonBarStyle)) {
            MarketingConsentOption(labelResolver, enabledMarketingChannels, accountState, actionViewModel, 0)
        }
        ButtonBar(params = ButtonParams(DefaultButtonBarStyle)) {
            // Second consent row, identical to the first except for index 1.
            MarketingConsentOption(labelResolver, enabledMarketingChannels, accountState, actionViewModel, 1)
        }
        // The placeholder in the privacy text is replaced by a markdown link to the privacy page
        AppText(
            modifier = Modifier.testTag("EmailUpdatesView link for data privacy"),
            text = labelResolver.getString(Keys.get("Consents_DataPrivacy")).replace(
                "{" + Keys.get("PrivacyAndTerms_Body_Placeholder_US") + "}",
                String.format(
                    Locale.ROOT,
                    "[%s](%s)",
                    labelResolver.getString(Keys.get("PrivacyAndTerms_Body_Placeholder_US")),
                    privacyUrl,
                ),
                false,
            ),
            style = AppTheme.tokens.typography.body,
            color = AppTheme.colors.textSecondary,
        )
    }
}

/**
 * Chooses a header key and a body key from the two flags, then shows a looping animation, the
 * header, the body and, when appliances exist, two buttons. The caller supplies both click
 * handlers.
 */
@Composable
fun TasksEmptyState(
    hasAppliances: Boolean,
    applianceSupportsTasks: Boolean,
    onAddTaskClick: () -> Unit,
    onPrimaryCtaClick: () -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    // These defaults equal the last branch's keys. The four branches below cover every combination
    // of the two flags, so exactly one of them always runs and sets the final keys.
    var subtitleKey = Keys.get("Tasks_EmptyState_NoAppliance_Header")
    var key = Keys.get("Tasks_EmptyState_NoAppliance_Body")
    // Worked cases: with both flags true, or with only hasAppliances true, the keys are
    // Tasks_EmptyState_Header and Tasks_EmptyState_Body. With hasAppliances false and
    // applianceSupportsTasks true, the header is the same but the body is
    // Tasks_EmptyState_Unsupported_Body.
    if (hasAppliances && applianceSupportsTasks) {
        subtitleKey = Keys.get("Tasks_EmptyState_Header")
        key = Keys.get("Tasks_EmptyState_Body")
    } else if (hasAppliances && !applianceSupportsTasks) {
        subtitleKey = Keys.get("Tasks_EmptyState_Header")
        key = Keys.get("Tasks_EmptyState_Body")
    } else if (!hasAppliances && applianceSupportsTasks) {
        subtitleKey = Keys.get("Tasks_EmptyState_Header")
        key = Keys.get("Tasks_EmptyState_Unsupported_Body")
    } else if (!hasAppliances && !applianceSupportsTasks) {
        subtitleKey = Keys.get("Tasks_EmptyState_NoAppliance_Header")
        key = Keys.get("Tasks_EmptyState_NoAppliance_Body")
    }
    // The column scrolls with overscroll and centres its children vertically, so short content
    // sits in the middle of the screen.
    Column(
        modifier = ScreenHelpers.withOverscroll(Modifier.fillMaxSize(), ScreenHelpers.rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // rememberLottieComposition loads asynchronously, so .value is null at first and the
        // animation appears once loading completes. IterateForever keeps it looping for as long as
        // it is shown.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755029)).value
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .width(200.dp)
                .height(200.dp)
                .padding(bottom = AppTheme.tokens.spacing.extraLarge)
                .align(Alignment.CenterHorizontally),
            iterations = LottieConstants.IterateForever,
        )
        // The header's content description is the same resolved string as its visible text, so
        // accessibility services read exactly what is displayed.
        AppText(
            modifier = Modifier
                .padding(horizontal = AppTheme.tokens.spacing.large)
                .align(Alignment.CenterHorizontally)
                .semantics { contentDescription = labelResolver.getString(subtitleKey) }
                .testTag("TasksView subtitle text"),
            text = labelResolver.getString(subtitleKey),
            style = AppTheme.tokens.typography.title,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // The body text keeps its horizontal padding but has no explicit align, so its position
        // comes from the column's CenterHorizontally alignment.
        AppText(
            modifier = Modifier
                .padding(top = AppTheme.tokens.spacing.medium)
                .padding(horizontal = AppTheme.tokens.spacing.large)
                .testTag("TasksView body text"),
            text = labelResolver.getString(key),
            style = AppTheme.tokens.typography.body,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        // This note is shown only when there are appliances and tasks are not supported.
        if (hasAppliances && !applianceSupportsTasks) {
            AppText(
                modifier = Modifier
                    .padding(horizontal = AppTheme.tokens.spacing.large)
                    .align(Alignment.CenterHorizontally),
                text = labelResolver.getString(Keys.get("Note_Tasks_NotSupported")),
                style = AppTheme.tokens.typography.body,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        // Both buttons appear only when hasAppliances is true; without appliances the screen shows
        // only the animation and text. The emphasised button calls onAddTaskClick, and the subtle
        // Learn More button calls onPrimaryCtaClick.
        if (hasAppliances) {
            EmptyCardComposables.Button(
                modifier = Modifier
                    .testTag("TasksView Empty list Tasks State Add Task button")
                    .padding(top = AppTheme.tokens.spacing.large)
                    .padding(horizontal = AppTheme.tokens.spacing.medium)
                    .align(Alignment.CenterHorizontally),
                text = labelResolver.getString(Keys.get("AddTask_Button")),
                style = ButtonStyle.EMPHASIS,
                onClick = onAddTaskClick,
            )
            EmptyCardComposables.Button(
                modifier = Modifier
                    .testTag("TasksView Empty list Tasks State Add Task button")
                    .padding(top = AppTheme.tokens.spacing.medium)
                    .padding(horizontal = AppTheme.tokens.spacing.medium)
                    .align(Alignment.CenterHorizontally),
                text = labelResolver.getString(Keys.get("LearnMore_Button")),
                style = ButtonStyle.SUBTLE,
                onClick = onPrimaryCtaClick,
            )
        }
        // Adds medium spacing after the last child, below the buttons or the text.
        VerticalSpacer(AppTheme.tokens.spacing.medium)
    }
}

/**
 * Wraps a custom Layout whose measuring and placing are done by SpacingMeasurePolicy. The policy
 * is remembered under all three parameters, so it is rebuilt only when one of them changes; a new
 * content lambda alone reuses the same policy. The arrangement values are plain floats, 0f by
 * default, passed straight through.
 */
@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Float = 0f,
    horizontalArrangement: Float = 0f,
    content: @Composable () -> Unit,
) {
    val measurePolicy = remember(horizontalArrangement, verticalArrangement, horizontalAlignment) {
        SpacingMeasurePolicy(horizontalArrangement, verticalArrangement, horizontalAlignment)
    }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Reports Routine_New_Exp_Button_Seen through TrackEvent and then shows NewRoutineCard on a
 * surface-coloured rectangular ButtonBar. labelResolver and eventTracker default to Koin
 * instances, so callers only need a NavHostController. Both are forwarded to the card with false
 * as its third argument.
 */
@Composable
fun NewRoutineButton(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    labelResolver: LabelResolver = koinInject(),
    eventTracker: TrackingDispatcher = koinInject(),
) {
    TrackEvent(AnalyticsEvent(6, "Routine_New_Exp_Button_Seen", null))
    ButtonBar(
        modifier = modifier.background(AppTheme.colors.surface, RectangleShape),
        params = ButtonParams(DefaultButtonBarStyle),
    ) {
        NewRoutineCard(labelResolver, eventTracker, false, navController)
    }
}

/**
 * A scrollable column holding the new-routine button, then an EmptyCard that uses the same header
 * and body keys as TasksEmptyState's supported case. The card's button calls onAddTaskClick; the
 * icon is passed as a fixed resource number.
 */
@Composable
fun AddTaskEmptyState(navController: NavHostController, onAddTaskClick: () -> Unit) {
    val labelResolver = koinInject<LabelResolver>()
    Column(modifier = ScreenHelpers.withOverscroll(Modifier, ScreenHelpers.rememberScrollState())) {
        NewRoutineButton(
            modifier = Modifier.padding(vertical = AppTheme.tokens.spacing.medium),
            navController = navController,
        )
        EmptyCard(
            model = EmptyCardModel(
                title = labelResolver.getString(Keys.get("Tasks_EmptyState_Header")),
                description = labelResolver.getString(Keys.get("Tasks_EmptyState_Body")),
                buttonText = labelResolver.getString(Keys.get("AddTask_Button")),
                icon = 2131165735,
                onButtonClick = { onAddTaskClick() },
            ),
        )
        VerticalSpacer(AppTheme.tokens.spacing.medium)
    }
}

/**
 * The LazyColumn's items come from the tasksListItems extension. Note its argument order:
 * routineState comes before state.
 */
@Composable
fun TasksContent(
    state: TaskFlowState,
    routineState: RoutineState,
    actionViewModel: ActionViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
) {
    LazyColumn {
        tasksListItems(routineState, state, navController, actionViewModel, navBackStackEntry)
    }
}

/**
 * Shows the tasks screen inside AppScaffold. The title, top-bar action, snackbar host and content
 * are all derived from one collected store state.
 */
@Composable
fun TasksScreen(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    actionViewModel: ActionViewModel = koinViewModel(),
) {
    TrackEvent(TrackedScreen.TASKS.event)
    // asStateFlow gives a read-only view of the store's state, and collectAsState recomposes this
    // function on each new value. Every value read below comes from that same snapshot.
    val uiState = actionViewModel.store.state.asStateFlow().collectAsState()
    val taskFlowState = uiState.value.taskFlowState
    val routineState = uiState.value.routineState
    val appliances = uiState.value.applianceState.appliances
    val isRoutineAvailable = routineState.isAvailable
    val isAppliancesPending = uiState.value.applianceState.appliances.isPending
    // A null appliance list becomes an empty list. Only appliances that pass
    // ApplianceUtils.supportsTasks reach navigateToTask and the scaffold content.
    val supportedAppliances = appliances.list?.filter { ApplianceUtils.supportsTasks(it) } ?: emptyList()
    val labelResolver = koinInject<LabelResolver>()
    val snackbarController = rememberSnackbarController()
    val events = actionViewModel.store.events
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, the collection restarts only when the owner changes, and it is
    // cancelled when TasksScreen leaves composition.
    LaunchedEffect(lifecycleOwner) {
        collectTaskEvents(actionViewModel, events, snackbarController, labelResolver)
    }
    val scrollBehavior = rememberTopBarScrollBehavior()
    // Scrolling stays off only while the task flow is not ready and the appliances are still
    // pending; either condition on its own turns it on.
    val isScrollEnabled = taskFlowState.isReady || !isAppliancesPending
    AppScaffold(
        modifier = Modifier
            .testTag("Tasks view scaffold")
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        isLoading = false,
        isScrollEnabled = isScrollEnabled,
        titleSize = TitleSize.LARGE,
        title = labelResolver.getString(Keys.get("Tasks_Title")),
        // The add action is only offered while the task list itself is shown
        action = if (taskFlowState.mode == TasksScreenMode.TASKS_LIST) {
            // The click reads supportedAppliances from the recomposition that built this action,
            // so it uses the list current at that time.
            TopBarTextAction(
                onClick = { navigateToTask(supportedAppliances, navController, actionViewModel) },
                text = labelResolver.getString(Keys.get("AddTask_Button")),
            )
        } else {
            NoTopBarAction
        },
        topBarContent = { TasksTopBarContent(navController, uiState) },
        onBackClick = { navController.popBackStack() },
        snackbarHost = { AppSnackbarHost(snackbarController) },
        topBarStyle = TopBarDefaultStyle,
        contentStyle = ScaffoldDefaultStyle,
        content = {
            TasksScaffoldContent(
                taskFlowState,
                isRoutineAvailable,
                routineState,
                actionViewModel,
                navController,
                navBackStackEntry,
                supportedAppliances,
            )
        },
    )
}

/**
 * Picks the next route from how many appliances are given. With one appliance whose type supports
 * food programs, it selects that appliance and opens the food program picker; with one other
 * appliance, it selects it and opens addTaskViewRoute. With zero or several appliances, it sends
 * no selection and opens selectApplianceRoute.
 */
fun navigateToTask(appliances: List<Appliance>, navController: NavHostController, actionViewModel: ActionViewModel) {
    val hasMultipleAppliances = appliances.size > 1
    val appliance = appliances.firstOrNull()
    // Stays false unless there is exactly one appliance, that appliance has a non-null type, and
    // the type reports food program support.
    var supportsFoodPrograms = false
    if (!hasMultipleAppliances && appliance != null) {
        val type = appliance.type
        if (type != null && type.supportsFoodPrograms()) {
            supportsFoodPrograms = true
        }
    }
    // A single appliance skips the appliance picker; food program appliances pick a program first
    if (!hasMultipleAppliances && appliance != null) {
        if (supportsFoodPrograms) {
            // The selection is sent before navigating, so the event has already reached the view
            // model when the route changes.
            actionViewModel.selectAppliance(null, appliance.id)
            val applianceId = appliance.id
            // Uri.Builder encodes the id as a query value; an id "42" gives the route
            // "select_food_program_for_task_view_route?applianceId=42".
            val route = Uri.Builder().path("select_food_program_for_task_view_route")
                .appendQueryParameter("applianceId", applianceId).build().toString()
            navController.navigate(route)
        } else {
            // Same selection as in the food program branch; only the destination route differs.
            actionViewModel.selectAppliance(null, appliance.id)
            navController.navigate("addTaskViewRoute")
        }
    } else {
        navController.navigate("selectApplianceRoute")
    }
}

/**
 * Wraps the two ids in an ApplianceSelectedEvent and hands it to onEvent. navigateToTask always
 * passes null for taskId.
 */
fun ActionViewModel.selectAppliance(taskId: String?, applianceId: String) {
    onEvent(ApplianceSelectedEvent(taskId, applianceId))
}

/** [TasksScreen] for a navigation controller given as [androidx.navigation.NavController] (app.feedback3.DispatchLambda): the graph's host controller. */
@androidx.compose.runtime.Composable
fun TasksScreen(navController: androidx.navigation.NavController, backStackEntry: androidx.navigation.NavBackStackEntry, viewModel: app.actions2.ActionViewModel) {
    // The controller must actually be a NavHostController; any other NavController makes this cast
    // throw ClassCastException.
    TasksScreen(navController as androidx.navigation.NavHostController, backStackEntry, viewModel)
}

/**
 * The tasks screen as DispatchFunction (variant 4) calls it: the tree's tasks screen ([TasksScreen]) for the entry;
 * the tasks' state and timer configuration are the ones its view model keeps.
 */
@Composable
fun tasksScreen(
    state: app.tasks.flow.LifetimeContinuation,
    config: app.routine.TimerConfig,
    viewModel: ActionViewModel,
    navController: androidx.navigation.NavController,
    entry: NavBackStackEntry,
) {
    // Only the view model, controller and entry are forwarded, through the NavController overload
    // above, so that overload's cast rule applies here too.
    TasksScreen(navController, entry, viewModel)
}
