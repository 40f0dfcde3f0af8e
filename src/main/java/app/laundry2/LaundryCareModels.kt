package app.laundry2

import app.appliance.model.ApplianceType
import app.commands.ConnectionData
import app.device.DescribedLabel
import app.internal.AlertsResources
import app.internal.CycleData
import app.internal.MelroZaModel3
import appliance.state.LockState

/*
 * The care models of the tumble dryer and the washing machine in the shape ProgramFactory.kt builds
 * them (the tree holds neither; they sit beside the washer-dryer's model,
 * app.care.CareWasherDryerResources, on the same base, MelroZaModel3).
 */

/** Alert texts where the kind's alert source says nothing about steps: no alarm has steps. */
object NoAlertSteps : AlertsResources {
    override fun hasSteps(alarm: app.alerts.AlarmType): Boolean = false
}

/** The alert texts of [source] where it gives them, else [NoAlertSteps]. */
fun alertStepsOf(source: Any?): AlertsResources = source as? AlertsResources ?: NoAlertSteps

/**
 * A laundry appliance's care model: its product number and kind, the screen content and alert
 * sources of its kind, its remote control state, the cycle data its components give, the
 * controller of its option cards, its reported alerts, whether its state machine is valid, its
 * product image and its connection state.
 */
abstract class LaundryCareResources(
    val appliancePNC: String,
    val uiStateCreator: Any,
    val stateMachineCreator: Any,
    val applianceType: ApplianceType,
    val remoteControlState: LockState,
    override val componentData: CycleData,
    val applianceController: Any?,
    val notificationCodes: List<*>,
    val stateMachineValid: Boolean,
    val productImageUrl: String?,
    val applianceState: ConnectionData,
) : MelroZaModel3(alertStepsOf(stateMachineCreator), notificationCodes.filterIsInstance<DescribedLabel>()) {

    override val operatingState: ConnectionData get() = applianceState

    /** The model's data can be shown while the appliance's state machine is valid. */
    override fun isDataAvailable(): Boolean = stateMachineValid
}
