package app.presets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.ui11.CareScreenFrame
import app.ui11.collectAsStateWithLifecycle
import care.scheduler.preset.CareSchedulerPresetsInitCoroutine
import care.scheduler.preset.PresetsViewModel
import checkout.StatefulViewModel
import presets.PresetsState

/**
 * The care scheduler's presets list (composables.PresetScreens.PresetsScreen, and the care graph's
 * "careSchedulerPresetsListView"), in its plainest working form: loads the stored
 * presets as the presets screen's first load does (CareSchedulerPresetsInitCoroutine) and lists the
 * switched-on, offered ones by their labels, under [title] (else the screen's name).
 */
@Composable
fun PresetsList(navController: NavController, viewModel: PresetsViewModel, title: String? = null) {
    LaunchedEffect(viewModel) { CareSchedulerPresetsInitCoroutine(viewModel).run() }
    @Suppress("UNCHECKED_CAST")
    val state by (viewModel as StatefulViewModel<PresetsState>).collectAsStateWithLifecycle()
    CareScreenFrame(name = "PresetsListScreen", title = title, onBack = { navController.navigateUp() }) {
        state.items.filter { it.enabled }.forEach { Text(text = it.name) }
    }
}
