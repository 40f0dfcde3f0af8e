/*
 * Chooses the localized title for one cavity's status by walking a priority-ordered decision tree.
 * The tree checks failure, firmware update, cleaning, connectivity and start conditions, then the
 * running program. The first matching branch supplies a string key, which getString resolves. Koin
 * supplies a ModelHandlerFactory once at construction, keyed by the oven's model type. EventBus
 * and CavityValidator are fetched from Koin on every call, so those definitions must be registered
 * before the provider is built or used.
 */
package app.cooking.status

import app.api.Keys
import app.appliance.model.ConnectionState
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.hood.ModelHandlerFactory
import appliance.oven.MelroZa
import appliance.oven.WelveViaProgramV2
import appliance.oven.CavityPosition
import appliance.oven.DualOven
import appliance.oven.FirmwareUpdateState
import appliance.oven.OvenStatus
import appliance.oven.ProgramPreset
import app.events.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import ovens.CavityValidator

class StatusTitleProvider(
    labelResolver: LabelResolver, private val oven: OvenStatus, private val cavityPosition: CavityPosition,
) : KoinComponent {

    /**
     * Resolved at construction, so changing modelType on the oven later does not change how
     * program titles are formatted.
     */
    private val titleFormatter = get<ModelHandlerFactory> { parametersOf(oven.modelType) }.create()

    fun getStatusTitle(): String {
        val oven = oven
        val cavity = oven.cavityFor(cavityPosition)
        val hub = get<EventBus>()
        // Order decides the title: for example, an oven that is both failed and disconnected shows
        // the error title, not the unavailable header.
        val stringKey = when {
            hub.isFailed(oven)
            -> Keys.keyOf("Error_SomethingWentWrong_Title")

            oven.debugSettings == FirmwareUpdateState.FW_UPDATE_IN_PROGRESS
            -> Keys.keyOf("RVCStatus_FWUpgrade_Title")

            cavity.isCleaningPaused
            -> Keys.keyOf("ActionNeeded_Title")

            cavity.isCleaningActive
            -> Keys.keyOf("Status_CleaningDone_Title")

            // An oven whose connection state was never set is shown as unavailable, the same as a
            // disconnected one.
            oven.isDisconnected || oven.connectionState == ConnectionState.NotSet
            -> Keys.keyOf("Appliance_Unavailable_Header")

            // Shares the firmware-update title with the debugSettings check above.
            oven.connectionState == ConnectionState.Updating
            -> Keys.keyOf("RVCStatus_FWUpgrade_Title")

            else -> when {
                cavity.isSupexRunning
                -> Keys.keyOf("Status_Hob_Cooking")

                // A true result from isCavityUsable selects the fill-water-tank header.
                get<CavityValidator>().isCavityUsable(oven, cavity)
                -> Keys.keyOf("Status_FillWaterTank_Header")

                else -> {
                    val ovenState = cavity.ovenState

                    when {
                        // A startable cavity with a hot pizza shield skips this branch; if it has
                        // no start time, no residual heat and nothing running, it reaches the
                        // cooling-down title below.
                        ovenState.isStartable && !cavity.isPizzaShieldInsertedHot -> MelroZa.READY_TO_START.stringKey
                        cavity.hasStartTime
                        -> Keys.keyOf("Status_StartsLater_Header")

                        cavity.isResidualHeat
                        -> Keys.keyOf("General_Status_Off")

                        !cavity.isHeatingUp && !cavity.isRunningCooking && !cavity.isRunningCleaning -> when {
                            cavity.isPizzaShieldInsertedHot -> Keys.keyOf("CoolingDown_Status")
                            // Single-cavity ovens report their own state; past this branch oven is
                            // smart-cast to DualOven, so the top and bottom checks let an idle
                            // cavity show its sibling's activity.
                            oven !is DualOven
                            -> ovenState.stringKey
                            oven.top.isRunningCooking || oven.bottom.isRunningCooking
                            -> Keys.keyOf("Status_Hob_Cooking")

                            oven.top.isRunningCleaning || oven.bottom.isRunningCleaning
                            -> Keys.keyOf("RVCStatus_Cleaning")

                            oven.top.ovenState.isStartable || oven.bottom.ovenState.isStartable
                            -> MelroZa.READY_TO_START.stringKey

                            else -> (oven.top.ovenState.stringKey ?: oven.bottom.ovenState.stringKey)
                        }

                        else                         // Title of the running program
                        -> when (val program = cavity.program) {
                            is WelveViaProgramV2 -> Keys.keyOf("Assisted_Header")
                            is ProgramPreset            -> program.definition.title
                            else                        -> titleFormatter.toUnit(program.title)
                        }
                    }
                }
            }

        }
        // The key from whichever branch matched is turned into display text here.
        return getString(stringKey)
    }
}
