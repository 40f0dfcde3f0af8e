/*
 * Screen-level composables and a helper for a fan timer flow. showTimerScreen gets a session view
 * model from Koin, keyed on the label. It collects that model's two state flows, shows any pending
 * snackbar and leaves the screen once a timer is set, then lays out a FullPanel whose bottom bar
 * and body are both TimerFanContent. displayLists and showTurnOffCountdown are smaller building
 * blocks, and filterKeys picks navigation argument names.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.snackbar.SnackbarType
import app.animation.LogLevel2
import buttons.ButtonBar
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.fan.HoodFanTimerViewState
import app.fan.SessionViewModel2 as SessionViewModel
import app.progress.ProgressSize
import app.progress.ProgressWithLabel
import app.labels.LabelKey
import app.screens2.TimerFanContent
import app.ui11.AppText
import theme.AppTheme
import app.ui5.FullPanel
import auth.signin.SignInClientFactory.rememberSignInState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import androidx.navigation.NavController
import kotlin.jvm.functions.Function2
object TimerScreens {

    /**
     * Keeps only keys whose argument is present, non-nullable and without a default, which are the
     * ones a route must be given. It then applies the predicate and keeps the map's insertion
     * order. For example, {"id": required, "tab": has default, "x": null} with an always-true
     * predicate gives ["id"], and an empty map gives an empty list.
     */
    fun filterKeys(
        map: LinkedHashMap<String, androidx.navigation.NavArgument?>,
        predicate: (String) -> Boolean
    ): ArrayList<String> =
        map.filter { (_, state) ->
            state != null && !state.isNullable && !state.isDefaultValuePresent
        }
            .keys.filterTo(ArrayList(), predicate)

    // Depth-first walk over the parser branches; the first branch that consumes the whole input wins.
    // kotlinx-datetime's own format parser does this walk (its parser structures are internal to
    // the library) and throws a DateTimeFormatException listing the positions where all branches failed.
    fun <T> parse(
        format: kotlinx.datetime.format.DateTimeFormat<T>,
        input: CharSequence,
    ): T = format.parse(input)

    @Composable
    fun displayLists(
        primaryItems: List<Any>,
        secondaryItems: List<Any>,
        tertiaryItems: List<Any>,
        values: List<Any>,
        title: String,
        subtitle: String,
        config: LabelResolver,
        onPrimaryClick: Function2<Int, String, Unit>,
        onSecondaryClick: Function2<Int, String, Unit>,
    ) = ButtonBar {
        // Arguments are passed by name, so their order here does not matter. onSecondaryClick is
        // handed on as onSecondaryToggle.
        TimerFanContent(
            config = config,
            title = title,
            primaryItems = primaryItems,
            tertiaryItems = tertiaryItems,
            onPrimaryClick = onPrimaryClick,
            subtitle = subtitle,
            values = values,
            secondaryItems = secondaryItems,
            onSecondaryToggle = onSecondaryClick,
        )
    }

    @Composable
    fun showTimerScreen(
        navController: NavController,
        label: String,
    ) {
        // Remembering on label keeps the same parameters lambda across recompositions until the
        // label changes.
        val defaultContent = remember(label) {
            { parametersOf(label) }
        }
        val sessionViewModel = koinViewModel<SessionViewModel>(parameters = defaultContent)
        // collectAsState subscribes to the flow, and reading .value makes this composable
        // recompose whenever a new value is emitted.
        val fanTimerState = sessionViewModel.strings.collectAsState().value
        val snackbarState = sessionViewModel.state.collectAsState().value
        val labelResolver = koinInject<LabelResolver>()
        val snackbarLambdas = rememberSignInState()

        // This runs during composition, so while isVisible stays true every recomposition would
        // show the snackbar again. onSnackbarShown reports it back right after it is shown.
        if (snackbarState.isVisible) {
            // Only ERROR is raised to WARNING, and every other snackbar type is logged as INFO.
            val logLevel = when (snackbarState.type) {
                SnackbarType.ERROR -> LogLevel2.WARNING
                else -> LogLevel2.INFO
            }
            snackbarLambdas.showSnackbarWithDefaults(level = logLevel, message = snackbarState.message)
            sessionViewModel.onSnackbarShown()
        }

        // The transform passed to emitEvent turns isTimerSet off, so navigateUp is not triggered
        // again by the same state on the next recomposition.
        if (fanTimerState.isTimerSet) {
            navController.navigateUp()
            sessionViewModel.emitEvent { it.copy(isTimerSet = false) }
        }

        // The back action pops the back stack, and its lambda is remembered per navController so
        // that it stays stable. The bottom bar and the padded body share the same view model and
        // state snapshot.
        FullPanel(
            title = labelResolver.getString("Timer_Header"),
            navigateBack = remember(navController) { { navController.popBackStack() } },
            snackbarLambdas = { snackbarLambdas.Content() },
            bottomBar = { modernSectionBar ->
                TimerFanContent(modernSectionBar, sessionViewModel, fanTimerState)
            }
        ) { scaffoldPadding ->
            TimerFanContent(
                state = fanTimerState,
                labels = labelResolver,
                viewModel = sessionViewModel,
                modifier = scaffoldPadding,
            )
        }
    }

    /**
     * Emits two sibling Columns, so how they stack depends on the caller's layout. The heading
     * text comes from ResourceStrings.
     */
    @JvmStatic
    @Composable
    fun showTurnOffCountdown(state: HoodFanTimerViewState, labels: LabelResolver) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = ResourceStrings.getString(LabelKey.of("FanTimer_TurnOff_Countdown")),
                style = AppTheme.typography.body,
                color = AppTheme.colors.onSurface,
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.horizontal,
                    vertical = AppTheme.spacing.vertical
                )
            )
        }
        Column(
            modifier = Modifier.padding(bottom = AppTheme.spacing.medium).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PagerIndicator(height = AppTheme.spacing.small)
            // targetDuration is read as seconds, so 90 becomes a remaining time of 1m 30s. The
            // label shows state.timerText rather than a formatted duration.
            ProgressWithLabel(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight(Alignment.CenterVertically),
                remainingTime = state.targetDuration.toDuration(DurationUnit.SECONDS),
                progress = state.timerProgress,
                size = ProgressSize.BIG,
                animated = true,
                showMilliseconds = true,
                label = state.timerText,
            )
        }
    }
}
