@file:JvmName("HowItWorksScreens")
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.display.mode.HighPowerMode
import app.display.mode.LowPowerMode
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
    ) {
        MeatballSettingsList(labelResolver = labelResolver, state = state)
    }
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
