package app.dispatch

import oven.waterhardness.WaterHardnessViewModel

// What ActionDispatcher's water hardness kind reads of WaterHardnessViewModel, under the names it uses.

/** The texts of the water hardness screen. */
internal val WaterHardnessViewModel.textResolver: app.connectivity2.LabelResolver get() = resourceProvider

/** The index of the water hardness level selected. */
internal var WaterHardnessViewModel.selectedLevelIndex: Int
    get() = selectedWaterHardnessIndex
    set(value) {
        selectedWaterHardnessIndex = value
    }

/** Shows [message] in the screen's message bar ([isError]: as an error). */
internal fun WaterHardnessViewModel.showMessageDialog(message: String?, isError: Boolean) = showSnackbar(message, isError)

/** True while the appliance reports to the cloud. */
internal fun app.appliance.model.Appliance.isConnected(): Boolean =
    connectionState == app.appliance.model.ConnectionState.Connected

/** The appliance's name. */
internal fun app.appliance.model.Appliance.getName(): String = name

/** The appliance's type. */
internal fun app.appliance.model.Appliance.applianceType(): app.appliance.model.ApplianceType = type

/** The food probe screen's state as it stands. */
internal fun app.callback.AssistedFoodProbeViewModel.getViewState() = viewState

/** The food probe screen's state holder. */
internal val app.callback.AssistedFoodProbeViewModel.state get() = foodProbeState
