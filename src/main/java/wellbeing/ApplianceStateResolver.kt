/*
 * Maps an appliance status, a cleaning state and, in zone mode, a zone's status onto a
 * ProgressState for three positions: scheduled, current and step. The scheduled and current
 * resolvers branch first on zoneCleaning. In zone mode they read only the zone status, plus
 * whether the appliance reports Error. Otherwise they combine the appliance status with the
 * cleaning state. Each call depends only on its arguments, so the three methods can be called in
 * any order.
 */
package wellbeing

import app.cleaning3.AltaRoZoneStatus
import app.cleaning3.ZoneStatusType

object ApplianceStateResolver {
    fun resolveScheduledState(
        applianceState: RvcStatus,
        melroZa: CleaningState,
        currentZone: AltaRoZoneStatus?,
        zoneCleaning: Boolean
    ): ProgressState {
        // A null zone, or any status other than Finished or Terminated, gives Upcoming; a
        // Terminated zone gives Error with appliance status Error and Done otherwise.
        return if (zoneCleaning) {
            when (currentZone?.status) {
                ZoneStatusType.Finished,
                ZoneStatusType.Terminated -> if (applianceState == RvcStatus.Error) ProgressState.Error else ProgressState.Done
                else -> ProgressState.Upcoming
            }
        } else {
            // Error is tested first: with state PausedReturn and status Error this branch gives
            // Error, where the next would give Done.
            when {
                (melroZa == CleaningState.Return || melroZa == CleaningState.PausedReturn) && applianceState == RvcStatus.Error -> ProgressState.Error
                applianceState == RvcStatus.Return || melroZa == CleaningState.PausedReturn -> ProgressState.Done
                else -> ProgressState.Upcoming
            }
        }
    }

    fun resolveCurrentState(
        applianceState: RvcStatus,
        melroZa: CleaningState,
        currentZone: AltaRoZoneStatus?,
        zoneCleaning: Boolean
    ): ProgressState {
        return if (zoneCleaning) {
            when (currentZone?.status) {
                // Only an Idle zone is current; a null zone falls to the else branch and counts as
                // Done.
                ZoneStatusType.Idle -> if (applianceState == RvcStatus.Error) ProgressState.Error else ProgressState.Current
                else -> ProgressState.Done
            }
        } else {
            when {
                // This must precede the Done list, which also matches RvcStatus.Error; charging or
                // sleeping with Error would otherwise give Done.
                melroZa.isChargingOrSleeping() && applianceState == RvcStatus.Error -> ProgressState.Error
                applianceState == RvcStatus.Cleaning ||
                    melroZa == CleaningState.SpotCleaning ||
                    melroZa == CleaningState.PausedSpotCleaning ||
                    applianceState == RvcStatus.Return ||
                    applianceState == RvcStatus.Error ||
                    melroZa == CleaningState.PausedCleaning ||
                    melroZa == CleaningState.Pitstop ||
                    melroZa == CleaningState.ReturnForPitstop ||
                    melroZa == CleaningState.PausedReturnForPitstop ||
                    melroZa == CleaningState.PausedReturn ||
                    applianceState == RvcStatus.Paused -> ProgressState.Done
                else -> ProgressState.Current
            }
        }
    }

    fun resolveStepState(
        applianceState: RvcStatus,
        melroZa: CleaningState
    ): ProgressState {
        // CleaningState.Error is listed here too, so the Error branch below fires for state Error
        // with status Error.
        val cleaningStates = setOf(
            CleaningState.Pitstop,
            CleaningState.ReturnForPitstop,
            CleaningState.PausedReturnForPitstop,
            CleaningState.SpotCleaning,
            CleaningState.PausedSpotCleaning,
            CleaningState.PausedCleaning,
            CleaningState.Error
        )

        val progressCondition = applianceState == RvcStatus.Cleaning
        // CleaningState.Error does not count as an active cleaning status here
        val upcomingCondition =
            applianceState != RvcStatus.Paused &&
                (melroZa !in cleaningStates || melroZa == CleaningState.Error) ||
                applianceState == RvcStatus.Error

        // Any state other than Cleaning is still Current when upcomingCondition is false: for
        // example, status Paused with any cleaning state, or status Return with state Pitstop,
        // gives Current.
        return when {
            !progressCondition && upcomingCondition -> when {
                melroZa in cleaningStates &&
                    applianceState == RvcStatus.Error -> ProgressState.Error

                // Reached only when not Error, so state PausedReturn gives Done even with status
                // Idle-like values outside Return.
                applianceState == RvcStatus.Return ||
                    melroZa == CleaningState.PausedReturn -> ProgressState.Done

                else -> ProgressState.Upcoming
            }

            else -> ProgressState.Current
        }
    }
}
