package app.ui10

import app.galrora.TankSide
import app.pelrovo.ui.PelrovoTankSettingsView
import app.pelrovo.ui.PelrovoTankSummary
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel

/** Loads the dispenser's settings for the [tankType] tank. */
internal fun PelrovoViewModel.loadTank(tankType: TankSide) {
    loadPelrovoSettings(tankType)
}

/** The tank settings screen's view of this state: the chosen tank from the dispenser's configuration, and the settings model. */
internal val PelrovoTankSettingsState.tankSettings: PelrovoTankSettingsView?
    get() {
        val type = tankType ?: return null
        val tank = pelrovoConfiguration?.getTank(type)?.let { PelrovoTankSummary(it.tankLabel, it.tankLow, it.mode) }
        return PelrovoTankSettingsView(tank, tankSettingsUiModel)
    }
