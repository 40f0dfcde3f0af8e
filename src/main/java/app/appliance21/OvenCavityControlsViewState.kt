/*
 * An immutable snapshot of one cavity's controls screen. It holds the title, the visibility,
 * enabled and selected flags and the texts for the WelveVia, program, assisted food probe and
 * temperature cards, plus a layout switch and untyped controls data.
 */
package app.appliance21

import appliance.oven.CavityPosition

data class OvenCavityControlsViewState(
    val position: CavityPosition,
    val title: String,
    val isWelveViaButtonVisible: Boolean,
    val isWelveViaNewBadgeIconVisible: Boolean,
    val isWelveViaCardEnabled: Boolean,
    val welveViaCardProgramText: String,
    val isWelveViaProgramSelected: Boolean,
    val isAssistedFoodProbeVisible: Boolean,
    val programText: String,
    val programIcon: Int,
    val isProgramCardEnabled: Boolean,
    val assistedFoodProbeCardProgramText: String,
    val isAssistedFoodProbeProgramSelected: Boolean,
    val useNewControlsLayout: Boolean,
    val temperatureText: String,
    val isTemperatureCardEnabled: Boolean,
    val controlsData: List<Any?>
)
