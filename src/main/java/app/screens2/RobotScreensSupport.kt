package app.screens2

import app.appliance.model.ConnectionState as ApplianceConnectionState
import app.robot.model.RobotState
import cleaning.ApplianceWrapper
import cleaning.CleaningStatus
import cleaning.Stretch

// What RobotScreens.kt reads of the robot under the names it gives it.

/** The robot's product id (PNC): the appliance's id. */
val ApplianceWrapper.pncId: String
    get() = id

/**
 * What the robot is doing, as its status card shows it: unreachable or updating robots first, then
 * its reported cleaning status (idle robots sleep, or charge while on power).
 */
val ApplianceWrapper.robotState: RobotState
    get() = when {
        connectionState == ApplianceConnectionState.Disconnected -> RobotState.Unavailable
        connectionState == ApplianceConnectionState.Updating -> RobotState.FirmwareUpgrade
        connectionState == ApplianceConnectionState.Connecting -> RobotState.WaitingForConnectionAfterOnboarding
        else -> when (cleaningStatus) {
            CleaningStatus.Started, CleaningStatus.InProgress, CleaningStatus.Vacuuming,
            CleaningStatus.Mopping, CleaningStatus.VacuumAndMopping -> RobotState.Cleaning
            CleaningStatus.Paused -> RobotState.Paused
            CleaningStatus.PitStop -> RobotState.Pitstop
            CleaningStatus.StationAction -> RobotState.StationAction
            CleaningStatus.GoingHome -> RobotState.Return
            CleaningStatus.Sleeping -> RobotState.Sleeping
            CleaningStatus.Idle ->
                if (chargingStatus == Stretch.NotSet) RobotState.Sleeping else RobotState.Charging
            CleaningStatus.NotSet -> RobotState.Unknown
        }
    }
