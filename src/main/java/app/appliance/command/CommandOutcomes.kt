package app.appliance.command

import appliance.state.MelroZa

/*
 * The names ApplianceController gives the outcomes of a command (the StoreProvider kinds that
 * SendExecuteCommand tells apart), and the reported value of an expected appliance state.
 */

/** A command that failed: the appliance as it now is, and the error message (null when none). */
typealias ApplianceStateChange = ErrorState

/** A command that succeeded: the appliance with the state it is expected to report. */
typealias CommandSucceeded = SuccessState

/** Settings sent without a success or failure to report: the appliance as updated locally. */
typealias ApplianceUpdated = DoNotCareState

/** The value the appliance reports for this state in its applianceState component. */
fun MelroZa.reportedValue(): String = state
