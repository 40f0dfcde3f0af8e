package care2

import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import commands.CommandEntry
import commands.CommandType

/*
 * The inputs of the care appliance use cases (com.ixretra.oneapp.care.appliance.domain.usecases).
 */

/** A command for the whole appliance (start, pause, resume ...) to execute on [appliance]. */
data class ApplianceCommand(
    val appliance: ApplianceModel,
    val type: CommandType,
)

/**
 * Settings to send and wait for: the [commands] to send, and the components the appliance is
 * expected to report once it has applied them.
 */
data class PessimisticCommandInput(
    val commands: List<CommandEntry>,
    val expectedResult: List<ReportComponent?>,
)

/** One option of [appliance] changed by the user to the value [option] holds. */
data class ChangeApplianceOptionInput(
    val appliance: ApplianceModel,
    val option: CommandEntry,
) {
    /** The same as [option]. */
    val label: CommandEntry get() = option
}

/** Several options of [appliance] changed together, applied in the order of [labels]. */
data class ChangeMultipleApplianceOptionInput(
    val appliance: ApplianceModel,
    val labels: List<CommandEntry>,
)

/** The option change to apply to the local copy of [appliance] before it is sent. */
data class ApplyOptimisticChangeInput(
    val appliance: ApplianceModel,
    val label: CommandEntry,
)

/**
 * A delayed start: [code] is the option that sets it (startTime to start at, stopTime to finish
 * at) and [label] the time the user chose.
 */
data class DelayStartInput(
    val code: String,
    val label: Any?,
) {
    /** The delay [delayTimeInMinutes] for the delay start component [applianceCode]. */
    constructor(applianceCode: capability.ApplianceCode, delayTimeInMinutes: Int) : this(applianceCode.value, delayTimeInMinutes)
}
