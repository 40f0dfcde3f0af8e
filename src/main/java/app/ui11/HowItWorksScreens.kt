@file:JvmName("HowItWorksScreens")
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import app.display.mode.LowPowerMode.INSTANCE as LowPowerMode
import app.filters.ItemFilter
import app.navigation13.SchedulerAction
import app.setup.HowItWorksState
import topbar.ActionHandler
import app.ui5.FullPanel
import topbar.TopBarType
import care.scheduler.preset.ScheduleListViewModel
import com.google.android.gms.internal.measurement.j1_2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.api.Keys

@Composable
fun ShowHowItWorksScreen(navController: NavController, scheduleListViewModel: ScheduleListViewModel = koinViewModel(), from: SchedulerAction) {
    val state by scheduleListViewModel.state.collectAsState()
    val labelResolver = koinInject<LabelResolver>()

    // Runs once when the screen first enters composition; the Unit key stops recomposition from
    // repeating the call.
    LaunchedEffect(Unit) {
        scheduleListViewModel()
    }

    // Only an entry from the meatball menu uses the high power mode; every other source uses the
    // low one.
    val colorScheme = if (from == SchedulerAction.MEATBALL_MENU) {
        HighPowerMode
    } else {
        LowPowerMode
    }
    FullPanel(
        topBarType = TopBarType.CENTRED,
        title = labelResolver.getString(Keys.keyOf("HowitWorks_Title")),
        actionHandler = ActionHandler(
            onClick = {
                navController.popBackStack()
            },
        ),
        powerMode = colorScheme,
        content = {
        MeatballSettingsList(labelResolver = labelResolver, state = state)
    })
}

@Composable
public fun ShowHowItWorksContent(screenState: HowItWorksState) {
    val labelResolver = LabelResolver()
    j1_2.a(
        header = screenState.header,
        isLoading = false,
        progressState = screenState.progressState(),
        bodyContent = {
            HowItWorksBody(labelResolver = labelResolver, screenState = screenState)
        },
    )
}

public fun applyFilter(itemFilter: ItemFilter, items: ArrayList<*>): List<*> {
    // The null second argument is passed on as is; whatever the filter does with it decides the
    // result.
    return itemFilter.select(items, null)
}

/**
 * Loads the scheduler's list when the how-it-works screen opens: the list state leaves its
 * loading mark (no file gives the list's own loading, so the state is only marked loaded).
 */
operator fun ScheduleListViewModel.invoke() {
    @Suppress("UNCHECKED_CAST")
    (this as checkout.StatefulViewModel<Any?>).updateState { presets.PresetListState(false) }
}

/**
 * The how-it-works content of the scheduler's meatball menu: a progress indicator while the list
 * [state] (a presets.PresetListState) is loading; no file gives the entries it lists, so it lists
 * none.
 */
@Composable
fun MeatballSettingsList(labelResolver: LabelResolver, state: Any?) {
    if ((state as? presets.PresetListState)?.isLoading == true) {
        androidx.compose.material3.CircularProgressIndicator()
    }
}

/** The body of a how-it-works setup screen: its body text, when it has one. */
@Composable
fun HowItWorksBody(labelResolver: LabelResolver, screenState: HowItWorksState) {
    val body = screenState.body ?: return
    androidx.compose.material3.Text(text = labelResolver.getString(body))
}

/**
 * [ShowHowItWorksScreen] in the compiled form app.compose3.ComposeLambdaDispatcher calls it (every
 * argument given, so no default mask): composes the screen with [composer].
 */
@Suppress("UNCHECKED_CAST")
fun ShowHowItWorksScreen(
    navController: NavController,
    scheduleListViewModel: ScheduleListViewModel,
    from: SchedulerAction,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = { ShowHowItWorksScreen(navController, scheduleListViewModel, from) }
    (body as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed or 1)
}
