package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.galrora.TankSide
import app.pelrovo.ui.PelrovoTankDosageData
import app.pelrovo.ui2.PelrovoViewModel
import app.settings.pelrovo.ScreenInfo
import components.AppButton
import theme.AppTheme

/** The back button of a panel: [onBack] on a tap and on the system back. */
class BackButtonConfig(val onBack: () -> Unit)

/** The close button of a panel: [onClick] on a tap. */
class CloseButtonConfig(val onClick: () -> Unit)

/** Reports the screen view [analyticsEvent] once when the screen enters the composition. */
@Composable
fun TrackScreenView(analyticsEvent: app.analytics.AnalyticsEvent) {
    app.analytics.TrackScreenView(analyticsEvent)
}

/** The analytics event [name] with its [parameters]. */
fun AnalyticsEvent(name: String, parameters: Map<String, Any?>): app.analytics.AnalyticsEvent =
    app.analytics.AnalyticsEvent(name, parameters)

/** The analytics name of the tank settings screen (the screen's and the tank side's). */
val ScreenInfo.screenName: String
    get() = name

/**
 * The bar above the tank's dose settings: the save button, on while a changed dose waits to be
 * saved; saving goes through [PelrovoViewModel.selectTank] with the [tankType] tank's label.
 */
@Composable
fun SettingsComposables(labelResolver: LabelResolver, viewModel: PelrovoViewModel, tankType: TankSide) {
    val state by viewModel.state.collectAsState()
    val doseState = state.changeTankDoseState
    AppButton(
        modifier = Modifier.fillMaxWidth(),
        text = labelResolver.getString(Keys.keyOf("Save_Button")),
        enabled = doseState.saveEnabled,
        isLoading = doseState.inProgress,
        onClick = {
            val label = state.pelrovoConfiguration?.getTank(tankType)?.tankLabel.orEmpty()
            viewModel.launchOnMain { viewModel.selectTank(label) }
        },
    )
}

/**
 * The tank's dose settings: the estimates' description, one choice per dose of [dosage] (the one
 * picked, else the tank's current dose, selected) and the largest load described. Picking a dose
 * other than the current one enables saving. Nothing is drawn before the dose data has loaded.
 */
@Composable
fun DefaultDoseContent(
    dosage: PelrovoTankDosageData?,
    viewModel: PelrovoViewModel,
    labelResolver: LabelResolver,
    navController: NavController,
) {
    if (dosage == null) return
    val state by viewModel.state.collectAsState()
    val selected = state.changeTankDoseState.selectedDose ?: dosage.currentDosage
    Column(Modifier.fillMaxWidth()) {
        AppText(text = dosage.dosageEstimatesDescription, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        for (dose in dosage.dosages) {
            val pick = {
                viewModel.updateState {
                    it.copy(
                        changeTankDoseState = it.changeTankDoseState.copy(
                            selectedDose = dose,
                            saveEnabled = dose != dosage.currentDosage,
                        ),
                    )
                }
            }
            Row(Modifier.fillMaxWidth().clickable(onClick = pick), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = dose == selected, onClick = pick)
                AppText(text = dose.valueText, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
            }
        }
        AppText(text = dosage.maxWeightDescribed, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
    }
}
