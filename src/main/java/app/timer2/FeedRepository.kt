package app.timer2

import app.appliance17.ControlCommand
import app.loader.OvenController
import app.support.Suspendable
import app.ui10.RequestSender
import appliance.oven.CavityPosition
import appliance.oven.ProgramField
import market.Market

/** Sends the food sensor settings of an oven cavity. */
class FeedRepository(private val ovenController: OvenController) {

    /**
     * Sets the target temperature of the food sensor of [cavityType] to [value] (degrees Celsius);
     * ProbeResultSuccess when the oven took it, else a FailureOutcome. [isFirst] marks the first
     * request of the screen, which sends the same command.
     */
    suspend fun saveCalleTecTemperature(
        applianceId: String,
        value: Int,
        cavityType: CavityPosition,
        market: Market,
        isFirst: Boolean,
    ): Suspendable = RequestSender.sendCommands(
        ovenController,
        applianceId,
        arrayOf(ControlCommand(ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_C.formatForCavity(cavityType), value)),
        cavityType,
        market,
    )
}
