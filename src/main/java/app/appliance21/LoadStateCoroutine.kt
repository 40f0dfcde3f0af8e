/*
 * Builds the bottom-bar state for one oven cavity: a start or stop action, whether a guide is
 * offered, whether a recommendation is shown, and the light flag passed through unchanged.
 */
package app.appliance21

import app.appliance21.OvenLocks as EventBus
import app.appliance21.isUnitedStates
import app.appliance21.recommendFor
import app.reader.isInRegion
import appliance.oven.MelroZa
import appliance.oven.DualOven
import appliance.oven.LockState as FeatureState
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import region.Region

internal class LoadStateCoroutine(
    private val operation: OvenCavity,
    private val controller: ApplianceViewModel,
    private val appliance: OvenStatus,
    private val lightOn: Boolean
) {
    suspend fun load(): OvenCavityBottomViewState {
        // A running cavity offers STOP; any other state offers START.
        val action = if (operation.ovenState == MelroZa.RUNNING) AccountAlertState.STOP else AccountAlertState.START
        val guideResult = runCatching {
            // The guide shows only for a non-dual, connected, unlocked, idle, non-US appliance
            // whose matching program has a start time; any exception counts as false.
            appliance !is DualOven && !appliance.isDisconnected() && !EventBus.isLocked(appliance) &&
                        operation.ovenState != MelroZa.RUNNING && !appliance.isUnitedStates
                    && (operation.findMatchingProgram()?.startTime != null)
        }.getOrElse { false }
        val recommendResult = runCatching {
            // A recommendation needs a connected appliance with the feature enabled, no lock and
            // the EU region; otherwise false.
            if (!appliance.isDisconnected() && appliance.featureState() == FeatureState.ENABLED &&
                !EventBus.isLocked(appliance) && appliance.isInRegion(Region.EU)
            ) {
                // Its result is discarded; the returned value is recommendFor's when the checks
                // pass, and a thrown exception falls back to false.
                operation.currentProgram()
                appliance.recommendFor(operation.position)
            } else false
        }.getOrElse { false }
        return OvenCavityBottomViewState(
            action, guideResult, recommendResult, lightOn
        )
    }

}
