package app.requests

import app.appliance30.ApplianceRepository
import app.laundry2.ApplianceStateUpdater
import app.laundry2.ProgramFactory
import app.stepper.StepperLogger
import appliance.clean.ApplianceCommandTracker

/**
 * What a request to an appliance is made with: the tracker of its commands, the stepper's logger,
 * the updater of its state, the factory of its programs and the appliance repository.
 */
class ApplianceRequest(
    val commandTracker: ApplianceCommandTracker,
    val stepperLogger: StepperLogger,
    val stateUpdater: ApplianceStateUpdater,
    val programFactory: ProgramFactory,
    val repository: ApplianceRepository,
)
