package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.Keys
import app.api.TextKey
import app.brightness.FilterKind
import app.connectivity2.LabelResolver
import app.dispatch.HoodFilterGuideViewModel
import app.ui5.FullPanel
import hood.FilterGuideMode
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import topbar.BackHandlerState

/**
 * The header and body keys of the guide for a filter of [kind] in [mode]: the feed's texts of the
 * same filter and action (the grease filter is cleaned, the odour filter changed or cleaned and
 * regenerated); none for the filters the feed has no guide for.
 */
private fun guideKeys(kind: FilterKind, mode: FilterGuideMode): Pair<TextKey, TextKey>? = when (kind) {
    FilterKind.GREASE -> Keys.keyOf("Feed_Hood_Clean_GreaseFilter_Header") to Keys.keyOf("Feed_Hood_Clean_GreaseFilter_Body")
    FilterKind.ODOR, FilterKind.CHARCOAL -> when (mode) {
        FilterGuideMode.CHANGE_FILTER -> Keys.keyOf("Feed_Hood_Change_EvsaTec_Header") to Keys.keyOf("Feed_Hood_Change_EvsaTec_Blurb")
        FilterGuideMode.CLEAN_AND_REGENERATE -> Keys.keyOf("Feed_Hood_Clean_EvsaTec_Header") to Keys.keyOf("Feed_Hood_Clean_EvsaTec_Blurb")
    }
    else -> null
}

/**
 * The hood's filter guide (route hoodFilterGuide): the filter's title, the hood's name, what to do
 * with the filter in [command] and a button back; the view model follows the hood of [applianceId].
 */
@Composable
fun showFilterCommand(navController: NavController, applianceId: String, filterType: FilterKind, command: FilterGuideMode) {
    val viewModel: HoodFilterGuideViewModel = koinViewModel { parametersOf(applianceId, filterType) }
    val state = viewModel.state.collectAsState().value
    val labelResolver: LabelResolver = koinInject()
    val keys = guideKeys(filterType, command)
    FullPanel(
        isLoading = state.progress,
        title = labelResolver.getString(FilterKind.titleKey(filterType, false)),
        backHandlerState = BackHandlerState(navController::popBackStack),
        bottomBar = {
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.screenHorizontal),
            ) {
                Text(labelResolver.getString(Keys.keyOf("Done_Button")))
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.screenHorizontal),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            ) {
                Text(text = state.hoodName, style = AppTheme.typography.subtitle)
                if (keys != null) {
                    Text(text = labelResolver.getString(keys.first), style = AppTheme.typography.title)
                    Text(text = labelResolver.getString(keys.second), style = AppTheme.typography.body)
                }
                if (state.reminderThresholdHour.isNotEmpty()) {
                    Text(text = state.reminderThresholdHour, style = AppTheme.typography.body)
                }
            }
        },
    )
}

/** The hood's filter guide in the compiled form that the route handler calls (its composer and change flags). */
object HoodFilterGuideCalls {
    @JvmStatic
    fun showFilterCommand(
        navController: NavController,
        applianceId: String,
        filterType: FilterKind,
        command: FilterGuideMode,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { showFilterCommand(navController, applianceId, filterType, command) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
