/*
 * Compose screens and navigation helpers for routines, an obstacle settings screen and a guided
 * oven flow. The routine screens read one shared ActionViewModel store, reaching it through either
 * a parameter or koinViewModel, and all visible strings come from the injected DictionaryManager.
 * RoutinesScaffold chooses the title, back behaviour and add action, while openManageRoutine
 * dispatches to the store before it navigates. In the oven flow, onApplianceCardClicked filters
 * the appliance and opens the expanded card. openOvenCard then fetches steps and either shows the
 * intro or categories, or rebuilds a whole back stack through navigateToWelveVia, navigateToStep
 * and buildWelveViaRoute.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.screens2

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsScreen
import app.api.Keys
import appliance.cooking.ui.CookingAnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import appliance.oven.OvenFamily
import appliance.oven.OvenFamilyResolver
import appliance.oven.OvenStatus
import app.checkout.models.WelveViaTracker
import app.welvevia.WelveViaEntryPoint
import app.background.ScreenBackground
import app.button.ButtonStyle
import app.connectivity2.LabelResolver as DictionaryManager
import app.cooking.ScreenAnalyticsCoordinator
import app.features.BetaFeatureItem
import theme.AppTheme
import navigation.backNavigationIcon
import app.support.ValueSupplier as ApiResult
import app.routine.RoutinesPage
import app.routine.RoutinesUiState
import app.routine.SetOrCreateModifiableRoutine
import scaffold.AppScaffold
import app.scaffold.TopBarStyle
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberAppSnackbarState
import app.state.AccountSettings
import app.topbar.TitleDisplayMode
import app.topbar.TopBarAction
import app.ui.cleaning.CleaningSettingsContent
import app.ui10.ActionIcon
import app.ui10.rememberCollapsingTopBarState
import app.ui10.sendWelveViaEvent
import components.AppButton as ActionButton
import app.ui11.AppText
import app.ui11.TrackScreen
import app.ui11.navigateToRoute
import cleaning.ApplianceWrapper
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import kotlin.math.ceil
import kotlin.math.roundToInt

@Composable
fun EmptyState(isRoutines: Boolean, onClick: () -> Unit) {
    val dm = koinInject<DictionaryManager>()
    // isRoutines selects between two key sets, and the button label below switches the same way,
    // but onClick is the same callback in both modes.
    val title = if (isRoutines) Keys.of("Routines_Empty") else Keys.of("Home_EmptyState_LetsGetStarted")
    val subtitle = if (isRoutines) Keys.of("Routines_Empty_Desc") else Keys.of("Home_EmptyState_Body")
    Column {
        // The composition value is null until the raw resource has been parsed, so the looping
        // animation appears only once loading finishes.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755029)).value
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .width(200.dp)
                .height(200.dp)
                .padding(bottom = AppTheme.spacing.extraLarge)
                .align(Alignment.CenterHorizontally),
            iterations = LottieConstants.IterateForever,
        )
        AppText(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium)
                .align(Alignment.CenterHorizontally)
                .testTag("RoutinesView subtitle text"),
            text = dm.getText(title),
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
        AppText(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.large)
                .align(Alignment.CenterHorizontally)
                .testTag("RoutinesView body text"),
            text = dm.getText(subtitle),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        ActionButton(
            modifier = Modifier
                .testTag("RoutinesView Empty list Routines State Add Routine button")
                .padding(top = AppTheme.spacing.small)
                .padding(horizontal = AppTheme.spacing.extraSmall)
                .align(Alignment.CenterHorizontally),
            text = dm.getText(
                if (isRoutines) Keys.of("AddRoutine_CTA") else Keys.of("AddAppliance_Button")
            ),
            style = ButtonStyle.EMPHASIS,
            onClick = onClick,
        )
    }
}

/** Renders the feature callout block for the routines beta screen. */
@Composable
fun BetaContent(
    navHostController: NavHostController,
    currentActionViewModel: ActionViewModel,
    currentRoutine: RoutinesUiState,
) {
    val dm = koinInject<DictionaryManager>()
    // Each entry pairs a resolved text with an icon name, and a null icon produces a row with text
    // only, as the first entry does.
    val items = listOf(
        BetaFeatureItem(dm.getText(Keys.of("Routines_Beta_Body")), null),
        BetaFeatureItem(dm.getText(Keys.of("Routines_Beta_Separate")), "iconStartTimeCycleStart"),
        BetaFeatureItem(dm.getText(Keys.of("Routines_Beta_OneTime")), "iconCalendar"),
        BetaFeatureItem(dm.getText(Keys.of("Routines_Beta_Multi")), "iconApplianceRemoval"),
        BetaFeatureItem(dm.getText(Keys.of("Routines_Beta_Soon")), "iconProgramAssistant"),
    )
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The pair is destructured in declaration order, so BetaFeatureItem's first component must
        // be the text and its second the icon name.
        for ((text, icon) in items) {
            Row(
                modifier = Modifier.padding(
                    start = AppTheme.spacing.medium,
                    top = AppTheme.spacing.small,
                    end = AppTheme.spacing.medium,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    val tint = AppTheme.colors.textSecondary
                    ActionIcon(
                        name = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = AppTheme.spacing.extraSmall)
                            .size(AppTheme.spacing.small),
                        colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn),
                    )
                }
                AppText(
                    text = text,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.textSecondary,
                )
            }
        }
        // The create button is offered only while the routine has no actions, and it goes through
        // openManageRoutine like the top bar's add action.
        if (currentRoutine.routineActions.isEmpty()) {
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ActionButton(
                    modifier = Modifier.weight(1f, true).wrapContentHeight(),
                    text = dm.getString("NewEvent_Title"),
                    style = ButtonStyle.EMPHASIS,
                    onClick = {
                        openManageRoutine(navHostController, currentActionViewModel)
                    },
                )
            }
        }
    }
}

@Composable
fun ObstaclesScreen(applianceId: String, navController: NavHostController) {
    // The ViewModel's store state is collected here and searched for the appliance by id.
    val av = koinViewModel<ActionViewModel>()
    // If the id is not registered, or the entry is not an ApplianceWrapper, the composable returns
    // early and draws nothing, not even the scaffold.
    val appliance = av.store.state.asStateFlow().collectAsState(context = Dispatchers.Main).value
        .applianceState.registry.findById(applianceId) as? ApplianceWrapper ?: return
    val dm = koinInject<DictionaryManager>()
    AppScaffold(
        title = dm.getString("Obstacles_Title"),
        navigationIcon = backNavigationIcon(onClick = navController::popBackStack),
        background = ScreenBackground.Primary,
        content = {
            CleaningSettingsContent(
                dictionaryManager = dm,
                appliance = appliance,
                actionViewModel = av,
                applianceId = applianceId,
            )
        },
    )
}

@Composable
fun RoutinesSheet(routine: RoutinesUiState, navHostController: NavHostController) {
    // Every item inside the lazy list receives this same view model instance, so a dispatch from
    // any row reaches the same store.
    val av = koinViewModel<ActionViewModel>()
    LazyColumn {
        routinesListItems(routine, navHostController, av)
    }
}

@Composable
fun RoutinesScaffold(
    navController: NavHostController,
    showContentDim: Boolean,
    actionViewModel: ActionViewModel = koinViewModel(),
) {
    TrackScreen(AnalyticsScreen.ROUTINES.screen)
    // Reading state.value here makes the whole scaffold recompose on every store change, which
    // keeps the title, top bar action and content consistent with one snapshot.
    val state = actionViewModel.store.state.asStateFlow().collectAsState()
    val routine = state.value.routinesState
    val routinesAvailable = state.value.applianceState.registry.routinesAvailable
    val dm = koinInject<DictionaryManager>()
    val snackbarState = rememberAppSnackbarState()
    val events = actionViewModel.store.events
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on the lifecycle owner restarts event collection when the owner changes, and leaving
    // composition cancels it, so snackbars are shown only while this screen is composed.
    LaunchedEffect(lifecycleOwner) {
        collectRoutineEvents(actionViewModel, events, snackbarState, dm)
    }
    val collapsingState = rememberCollapsingTopBarState()
    val titleKey = if (showContentDim) {
        Keys.of("Routines_NewExperience")
    } else {
        Keys.of("Routines_Title")
    }
    AppScaffold(
        modifier = Modifier
            .testTag("Routines view scaffold")
            .nestedScroll(collapsingState.nestedScrollConnection),
        titleDisplayMode = TitleDisplayMode.INLINE,
        title = dm.getText(titleKey),
        navigationIcon = backNavigationIcon(
            onClick = {
                if (showContentDim) navController.popBackStack() else navController.navigateUp()
            },
            testTag = "TopNavBar back button",
        ),
        topBarAction = if (routine.currentPage != RoutinesPage.ROUTINES_LIST && !showContentDim) {
            TopBarAction.None
        } else {
            TopBarAction.Add(onClick = { openManageRoutine(navController, actionViewModel) })
        },
        bottomBar = { RoutinesBottomBar(showContentDim, navController, state) },
        snackbarHost = { AppSnackbarHost(snackbarState) },
        background = ScreenBackground.Secondary,
        topBarStyle = TopBarStyle.Default,
        content = {
            RoutinesContent(routine, showContentDim, routinesAvailable, navController, actionViewModel)
        },
    )
}

fun openManageRoutine(
    navHostController: NavHostController,
    actionViewModel: ActionViewModel,
) {
    // The store action runs before navigation, so the manage screen is opened only after a null
    // modifiable routine has been dispatched.
    actionViewModel.dispatch(SetOrCreateModifiableRoutine(null))
    navHostController.navigateToRoute("manageRoutineViewRoute")
}

fun buildWelveViaRoute(
    viewRoute: String,
    applianceId: String,
    cavityPositionString: String,
    category: String? = null,
    welveViaPath: String? = null,
    selectedProgramPath: String? = null,
    optionSelectionResult: String? = null,
    openedFrom: String? = null,
    selectedProgram: String? = null,
): String {
    // Uri.Builder percent-encodes every value, and with no scheme set it produces a relative
    // string. For example, ("r", "a1", "MAIN", category = "c") becomes
    // "r?applianceId=a1&cavityId=MAIN&welveViaCategory=c".
    val uriBuilder = Uri.Builder()
        .path(viewRoute)
        .appendQueryParameter("applianceId", applianceId)
        .appendQueryParameter("cavityId", cavityPositionString)
    // Null and empty optional values are both skipped, so no parameter is ever emitted with an
    // empty value. The optional parameters appear in this fixed order after the two required ones.
    if (!category.isNullOrEmpty()) {
        uriBuilder.appendQueryParameter("welveViaCategory", category)
    }
    if (!welveViaPath.isNullOrEmpty()) {
        uriBuilder.appendQueryParameter("welveViaPath", welveViaPath)
    }
    if (!selectedProgramPath.isNullOrEmpty()) {
        uriBuilder.appendQueryParameter("welveViaSelectedProgramPath", selectedProgramPath)
    }
    if (!optionSelectionResult.isNullOrEmpty()) {
        uriBuilder.appendQueryParameter("welveViaOptionSelectionResult", optionSelectionResult)
    }
    if (!openedFrom.isNullOrEmpty()) {
        uriBuilder.appendQueryParameter("welveViaViewOpenedFrom", openedFrom)
    }
    if (!selectedProgram.isNullOrEmpty()) {
        uriBuilder.appendQueryParameter("welveViaSelectedProgram", selectedProgram)
    }
    return uriBuilder.build().toString()
}

/**
 * Constraints for laying out text: the width is bounded only when it matters for
 * wrapping or ellipsis, otherwise the intrinsic width is used within the minimum.
 */
fun coerceConstraints(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxIntrinsicWidth: Float,
): Constraints {
    // A bounded width is kept only when the text may wrap or be ellipsized. Otherwise the width is
    // unbounded, so the text can take its full single-line length.
    var maxWidth = if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
        constraints.maxWidth
    } else {
        Constraints.Infinity
    }
    // When min equals max the width is fixed and used as is. Otherwise the intrinsic width is
    // rounded up and clamped: with min 0, max 300 and intrinsic 120.4, ceil gives 121 and coerceIn
    // keeps 121.
    if (constraints.minWidth != maxWidth) {
        maxWidth = ceil(maxIntrinsicWidth).roundToInt().coerceIn(constraints.minWidth, maxWidth)
    }
    // The minimum width is reset to 0, so the text may lay out narrower than the incoming minimum.
    // fitPrioritizingWidth keeps the chosen width and fits the height limit into what Constraints
    // can encode alongside it.
    return Constraints.fitPrioritizingWidth(
        minWidth = 0,
        maxWidth = maxWidth,
        minHeight = 0,
        maxHeight = constraints.maxHeight,
    )
}

suspend fun getWelveViaSteps(
    applianceId: String,
    cavityId: String?,
): ApiResult<List<String>> {
    // The repository is taken from the global Koin context, because this suspend function runs
    // outside composition and has no injection scope.
    val repo: AccountSettings = GlobalContext.get().get()
    // A null cavityId calls the fetchSteps overload without a cavity, and any other value,
    // including an empty one, is passed through.
    return if (cavityId == null) {
        repo.fetchSteps(applianceId)
    } else {
        repo.fetchSteps(applianceId, cavityId)
    }
}

fun navigateToStep(
    navHostController: NavHostController,
    viewRoute: String,
    applianceId: String,
    cavityPositionString: String,
    welveViaPath: String,
    backRoute: String,
    welveViaEntryPoint: WelveViaEntryPoint?,
    programName: String?,
) {
    // Only the path, the entry point name and the program name are added as optional parameters to
    // the step route.
    navHostController.navigate(
        buildWelveViaRoute(
            viewRoute, applianceId, cavityPositionString,
            welveViaPath = welveViaPath,
            openedFrom = welveViaEntryPoint?.name,
            selectedProgram = programName,
        )
    ) {
        // popUpTo without inclusive removes every entry above backRoute but keeps backRoute
        // itself, so the new step sits directly on top of that route.
        popUpTo(backRoute)
    }
}

fun navigateToWelveVia(
    navController: NavHostController,
    applianceId: String,
    cavityPositionString: String,
    stepsList: List<String>,
    welveViaEntryPoint: WelveViaEntryPoint?,
    programName: String?,
) {
    // An empty step list returns before any navigation. Otherwise the first element is always
    // treated as the category.
    val category = stepsList.firstOrNull() ?: return
    // The categories and programs-list screens are pushed first, so back navigation from the
    // deepest step can walk through them.
    navigateToCategories(navController, applianceId, cavityPositionString, welveViaEntryPoint)
    navController.navigate(
        buildWelveViaRoute(
            "assistedCookingV2ProgramsListViewRoute", applianceId, cavityPositionString,
            category = category,
        )
    )

    var currentPath = category
    // The remaining steps are taken in pairs, and an odd count leaves a final single-element
    // chunk. For example, ["cat", "a", "b", "c"] gives [["a", "b"], ["c"]], so the paths become
    // "cat/a/b" and then "cat/a/b/c".
    val pathChunks = stepsList.drop(1).chunked(2)

    pathChunks.forEachIndexed { index, chunk ->
        currentPath = "$currentPath/${chunk.joinToString("/")}"
        // Each chunk is placed by its own position in the list, so a repeated chunk keeps its own
        // index; the last-index check runs before the first-index check, so a single chunk goes
        // straight to suggested settings.
        if (index == pathChunks.lastIndex) {
            // The final chunk always opens suggested settings with the accumulated path. For the
            // example above that means "cat/a/b/c" is pushed above the programs-list route.
            navigateToStep(
                navController, "welveViaSuggestedSettingsViewRoute", applianceId, cavityPositionString,
                currentPath, "welveViaV2ProgramsListViewRoute/$applianceId/$cavityPositionString",
                welveViaEntryPoint, programName,
            )
        } else if (index == 0) {
            // The first of several chunks opens another programs list and pops back to the
            // categories route, which leaves the category's own list in the stack.
            navigateToStep(
                navController, "assistedCookingV2ProgramsListViewRoute", applianceId, cavityPositionString,
                currentPath, "welveViaCategoriesViewRoute/$applianceId/$cavityPositionString",
                welveViaEntryPoint, programName,
            )
        } else {
            // Middle chunks push further program lists, each of which pops back to the
            // programs-list route first.
            navigateToStep(
                navController, "assistedCookingV2ProgramsListViewRoute", applianceId, cavityPositionString,
                currentPath, "welveViaV2ProgramsListViewRoute/$applianceId/$cavityPositionString",
                welveViaEntryPoint, programName,
            )
        }
    }
}

fun navigateToCategories(
    navHostController: NavHostController,
    applianceId: String,
    cavityPositionString: String,
    welveViaEntryPoint: WelveViaEntryPoint?,
) {
    // The entry point is written into the path with string interpolation, so a null entry point
    // appears as the text "null".
    navHostController.navigate(
        "welveViaCategoriesViewRoute/$applianceId/$cavityPositionString/$welveViaEntryPoint"
    ) {
        // Everything above the expanded oven card for this appliance is cleared, so repeated
        // entries never stack duplicate category screens.
        popUpTo("appliance_card_expanded/ovenExpandedViewRoute/$applianceId")
    }
}

suspend fun onApplianceCardClicked(
    navHostController: NavHostController?,
    appliance: Appliance,
) {
    // Each guard returns silently: there must be a controller and an OvenStatus, the appliance
    // must have info and a model type, and the model must resolve to the ITEX family.
    if (navHostController == null) return
    val ovenStatus = appliance as? OvenStatus ?: return
    val info = ovenStatus.calneTec() ?: return
    val modelType = info.modelType ?: return
    if (OvenFamilyResolver.resolve(modelType) != OvenFamily.ITEX) return
    // The tracker session starts and the click event is sent before any navigation, so both are
    // recorded even if the later steps do not run.
    GlobalContext.get().get<WelveViaTracker>().startSession()
    val coordinator: ScreenAnalyticsCoordinator = GlobalContext.get().get()
    coordinator.sendWelveViaEvent(ovenStatus.id, CookingAnalyticsEvent.GET_STARTED_BUTTON_CLICK)
    // The stack is cleared back to the graph's start destination, so the expanded card becomes the
    // only screen above home.
    navHostController.navigate("appliance_card_expanded/ovenExpandedViewRoute/${ovenStatus.id}") {
        popUpTo(navHostController.graph.startDestinationId)
    }
    // The call suspends for 100 ms between pushing the expanded card and the follow-up navigation
    // inside openOvenCard.
    delay(100L)
    // The guided flow opens only for an oven that is connected and has a connection state other
    // than NotSet, and the intro is skipped here because showIntro is false.
    if (!ovenStatus.isDisconnected() && ovenStatus.connectionState() != ConnectionState.NotSet) {
        openOvenCard(
            navHostController,
            ovenStatus.id,
            ovenStatus.cavityPosition().name,
            ovenStatus.currentProgram().key,
            false,
        )
    }
}

suspend fun openOvenCard(
    navHostController: NavHostController?,
    applianceId: String,
    cavityPositionString: String,
    programName: String?,
    showIntro: Boolean,
) {
    if (navHostController == null) return
    val welveViaTracker: WelveViaTracker = GlobalContext.get().get()
    // Steps are always fetched without a cavity, even when the intro branch wins. getOrNull
    // collapses a failed result into null.
    val steps: List<String>? = getWelveViaSteps(applianceId, null).getOrNull()
    // Branch order matters: the intro takes priority over the steps, and categories are shown only
    // when no step list is available.
    when {
        showIntro && welveViaTracker.isIntroDue() -> {
            navHostController.navigate("welveViaIntoViewRoute/$applianceId/$cavityPositionString") {
                // launchSingleTop stops a second intro entry from being pushed when the intro is
                // already on top.
                launchSingleTop = true
            }
        }
        steps == null -> {
            navigateToCategories(
                navHostController, applianceId, cavityPositionString, WelveViaEntryPoint.EXPANDED_VIEW
            )
        }
        else -> {
            // A null entry point is passed here, unlike the categories branch, which marks
            // EXPANDED_VIEW.
            navigateToWelveVia(
                navHostController, applianceId, cavityPositionString, steps, null, programName
            )
        }
    }
}
