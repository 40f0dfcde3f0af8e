/*
 * Renders the home feed screen. It reads the action view model's view state, logs a screen event
 * and, when the appliance list is present, a general feed event describing those appliances. It
 * then lays out a full panel with a debug bottom bar, a snackbar host and drawer content. A
 * remembered nullable feed item records which item is expanded: the drawer content receives it as
 * showExpanded, and while it holds an item the expanded device list is shown. Zone actions are
 * passed to a lifecycle effect together with the current feed state, coroutine scope, snackbar
 * host and event source.
 */
@file:JvmName("HomeFeedScreen")
package app.feed10

import app.account.ui.runZoneActions
import app.actions2.ActionViewModel
import app.feed10.DebugTopBarButton as DebugScreenContent
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.effects.LifecycleDoneEffect
import app.feed12.FeedItem
import app.connectivity2.LabelResolver
import app.analytics4.FeedNotifications
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.screens.ApplianceStateChange
import topbar.TopBarType
import app.snackbar.AppSnackbarHost as SnackbarContent
import app.ui11.LogAnalyticsEvent
import app.ui11.expandedDeviceList
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.compose.koinViewModel
import androidx.navigation.NavController

/**
 * Created once at file level and shared by every call, so the title lookup does not build a new
 * resolver on each recomposition.
 */
private val labelResolver = LabelResolver()

@Composable
fun HomeFeedContent(
    navController: NavController,
    actionViewModel: ActionViewModel = koinViewModel(),
    onExpandedView: (FeedItem) -> Unit,
) {
    val actionHandler = actionViewModel.actionHandler
    // Collected on the main dispatcher; each new view state recomposes this function, which
    // re-evaluates the analytics calls below.
    val state by actionHandler.viewState.collectAsState(Dispatchers.Main)
    val feedState = state.feedState
    val applianceList = actionHandler.viewState.collectAsState().value.coreState.applianceData.appliances
    LogAnalyticsEvent(FeedNotifications().screenEvent)
    // A null appliance list skips the appliance event entirely, while the screen event above is
    // still logged.
    if (applianceList != null) {
        val applianceNames = mutableListOf<String>()
        val applianceVersions = mutableListOf<String>()
        val applianceModels = mutableListOf<String>()
        // The three lists are filled in the same order, so the nth entry of each joined string
        // belongs to the same appliance; an appliance without a PNC adds an empty entry through
        // orEmpty, so the lists stay aligned. For example, two appliances give "M1, M2" and "P1, "
        // with the default ", " separator.
        for (appliance in applianceList) {
            applianceNames.add(appliance.info().model())
            applianceVersions.add(appliance.pnc().orEmpty())
            applianceModels.add(appliance.info().variant().code())
        }
        LogAnalyticsEvent(
            AnalyticsEvent(
                4,
                "Home_Feed_General",
                linkedMapOf(
                    "screen_name" to "Feed",
                    "screen_class" to "Feed",
                    "APPLIANCE_MODEL" to applianceNames.joinToString(),
                    "APPLIANCE_PNC" to applianceVersions.joinToString(),
                    "APPLIANCE_CODE" to applianceModels.joinToString()
                )
            )
        )
    }
    // Kept across recompositions; null means no item is expanded.
    val showExpandedView = remember { mutableStateOf<FeedItem?>(null) }
    showExpandedView.value?.let {
        // The lambda is rebuilt only when the callback or the expanded item changes, so
        // expandedDeviceList receives a stable reference between recompositions.
        val expandView = remember(onExpandedView, it) { { onExpandedView(it) } }
        expandedDeviceList(applianceList, it, expandView)
    }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val events = actionHandler.events
    // Rebuilt when the view model, feed state, scope or event source changes, so the job always
    // runs against the current feed state; the snackbar host is remembered once and is not a key.
    val actionJob: suspend () -> Unit = remember(actionViewModel, feedState, coroutineScope, events) {
        {
            runZoneActions(
                actionViewModel = actionViewModel,
                feedState = feedState,
                coroutineScope = coroutineScope,
                snackbarHostState = snackbarHostState,
                events = events,
            )
        }
    }

    LifecycleDoneEffect(actionJob)

    // The title is looked up by the "Home_Feed" key on each recomposition.
    FullPanel(
        bottomBar = { DebugScreenContent(navController = navController, viewState = state) },
        snackbarHost = { SnackbarContent(hostState = snackbarHostState) },
        isLoading = feedState.isLoading,
        topBarType = TopBarType.LARGE,
        hasMadeInitialLoad = false,
        title2 = labelResolver.getString2(Keys.keyOf("Home_Feed")),
        onDrawerIcon = {
            ApplianceStateChange(
                feedState = feedState,
                onExpanded = onExpandedView,
                showExpanded = showExpandedView
            )
        },
        contentWindowInsets = NoInsets,
    )
}
