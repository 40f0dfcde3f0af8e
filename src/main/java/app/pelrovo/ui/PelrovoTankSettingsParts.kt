package app.pelrovo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.galrora.DetergentMode
import app.galrora.TankSide
import app.pelrovo.ui2.PelrovoViewModel
import app.ui11.AppText
import components.AppButton
import theme.AppTheme

/** One tank of the dispenser as its settings screen shows it: its [name] (label), whether it runs [isLow], its [mode]. */
data class PelrovoTankSummary(val name: String, val isLow: Boolean, val mode: DetergentMode)

/** What the tank settings screen shows: the [tank] (null until the dispenser's settings have loaded) and its settings model. */
data class PelrovoTankSettingsView(val tank: PelrovoTankSummary?, val uiModel: PelrovoTankSettingsUiModel?)

/**
 * The bottom bar of the tank settings screen: the button that opens the tank's settings, on
 * while the tank's settings may be changed.
 */
@Composable
fun PelrovoTankSettingsActions(labelResolver: LabelResolver, tankSettings: PelrovoTankSettingsView?, viewModel: PelrovoViewModel) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium),
        text = labelResolver.getString(Keys.keyOf("Settings_Header")),
        enabled = tankSettings?.tank != null && tankSettings.uiModel?.canChangeSettings != false,
        onClick = { viewModel.openTankSettings() },
    )
}

/**
 * The body of the tank settings screen of the [tankType] tank: its label and its detergent
 * mode (the mode's label key is its name), and the low-detergent warning while the tank runs low.
 */
@Composable
fun PelrovoTankSettingsContent(
    tank: PelrovoTankSummary?,
    labelResolver: LabelResolver,
    tankSettings: PelrovoTankSettingsView?,
    viewModel: PelrovoViewModel,
    tankType: TankSide,
) {
    if (tank == null) return
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium),
    ) {
        AppText(text = tank.name, style = AppTheme.typography.title, color = AppTheme.colors.onSurface)
        AppText(text = labelResolver.getString(tank.mode.name), style = AppTheme.typography.body, color = AppTheme.colors.onSurface)
        if (tank.isLow) {
            app.ui10.PelrovoLowDetergentError()
        }
    }
}
