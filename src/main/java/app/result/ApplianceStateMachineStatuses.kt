package app.result

import app.statemachine.ApplianceStateMachineStatus

/** The state machine is built and checked (or still being built): nothing is wrong with it. */
object ApplianceStateMachineStatusLoading : ApplianceStateMachineStatus {
    override fun toString(): String = "Loading"
}

/** Building the state machine failed with [exception]. */
data class ApplianceStateMachineStatusError(val exception: Exception) : ApplianceStateMachineStatus

/** The component [label] could not be read or updated (its value is of another kind than reported). */
data class ApplianceStateMachineStatusFailure(val label: String) : ApplianceStateMachineStatus

/**
 * Checks a built state machine: every component must have a value and details; the first one that
 * lacks either gives a [ApplianceStateMachineStatusFailure], a sound machine
 * [ApplianceStateMachineStatusLoading].
 */
class StateMachineValidator {
    fun validate(components: Map<String, componentvalue.EcpApplianceComponent>): ApplianceStateMachineStatus =
        components.entries.firstOrNull { it.value.value == null || it.value.details == null }
            ?.let { ApplianceStateMachineStatusFailure(it.key) }
            ?: ApplianceStateMachineStatusLoading
}
