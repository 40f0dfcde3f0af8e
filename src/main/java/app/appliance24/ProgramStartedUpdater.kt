/*
 * Builds a reducer that folds one snapshot of oven and program data into the provisioning state.
 * The constructor captures the cavity, oven status, step-program record and flags. Invoke then
 * rewrites each step's progress and start-button flags and copies oven, water-tank and title data
 * into the state. No state is kept between calls, so the same input state always gives the same
 * result.
 */
package app.appliance24

import app.api.Keys
import appliance.oven.OvenCavity
import Gr.OvenModel
import appliance.oven.OvenStatus
import appliance.oven.SteamTankState
import appliance.oven.WaterTankImage
import app.cooking.cache.RecipeStepProgramStarted
import Zr.AddWaterStatus

class ProgramStartedUpdater(
        private val screen: CookingSession,
        private val programState: OvenCavity,
        private val stepProgramStarted: RecipeStepProgramStarted?,
        private val hasCheckedStep: Boolean,
        private val isOvenBusy: Boolean,
        private val isProgramRunning: Boolean,
        private val oven: OvenStatus?,
        private val titleSource: AddWaterStatus,
        private val ovenInsertionState: WaterTankImage
) : (ProvisioningState) -> ProvisioningState {

    override fun invoke(currentState: ProvisioningState): ProvisioningState {

        // The time to end is shown when visible. Otherwise the target duration is shown when the
        // temperature is limited, and otherwise a dash. If both conditions hold, the time to end
        // wins.
        val progressText = when {
              programState.isTimeToEndVisible ->
                  screen.settingsSource.formatDuration(programState.timeToEnd, null)
              programState.isTemperatureLimited ->
                  screen.settingsSource.formatDuration(programState.targetDuration, null)
              else -> screen.stringResolver.getString2(Keys.keyOf("General_Dash"))
          }

        // the steps come from the state being reduced
        val steps = currentState.steps.map {
            // A step is current only when both its step id and the session's recipe id match the
            // record. A null record matches no step.
            val isCurrentProgram = stepProgramStarted?.stepId == it.stepId &&
                    stepProgramStarted.recipeId == screen.recipeId

            val triggered = hasCheckedStep && isCurrentProgram
            // A current step that was progressing stays so only while no program runs.
            val currentProgress =
                    if (it.progress && isCurrentProgram) !isProgramRunning
                    else it.progress
            // Start is disabled while the step progresses, once a step is checked, or while the
            // oven is busy.
            val disabled = currentProgress || hasCheckedStep || isOvenBusy
            it.copy(progress = currentProgress,
                 isStartProgramTriggered = triggered,
                 isStartProgramDisabled = disabled
             )
        }

        return currentState.copy(
                steps = steps,
                isProgramRunning = isProgramRunning,
                title = progressText,
                hasCheckedStep = hasCheckedStep,
                ovenState = programState.ovenState,
                isPoweredOn = oven?.isPoweredOn ?: false,
                modelType = oven?.modelType ?: OvenModel.CASSIA_OVEN,

                // only a reported full steam tank counts as full
                isSteamTankFull = oven?.cavityType == SteamTankState.STEAM_TANK_FULL,

                // only a reported inserted tray counts as inserted
                isWaterTrayInserted = oven?.timerState ==  WaterTankImage.INSERTED,
                waterTankImage = ovenInsertionState,

                fillReservoirText = titleSource.fillReservoirText,

                // a water tank is only assumed when its insertion state is known
                hasWaterTank = oven != null && oven.timerState != WaterTankImage.UNKNOWN
        )
    }
}
