@file:JvmName("ScheduleScreens")
package caldatia

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import care.scheduler.preset.ScheduleEditViewModel

/** The schedule editor's appliance screen (app.ui11's ShowApplianceScreen) under the name its Java callers use. */
@Composable
fun ShowApplianceScreen(navController: NavController, viewModel: ScheduleEditViewModel) {
    app.ui11.ShowApplianceScreen(navController, viewModel)
}
