package app.oven.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/**
 * The oven screen as the oven collector (app.appliance24.StateCollector kind 18) drives it: the
 * oven [applianceId] and [cavity] it shows, its state and dialogs, the checks that tell whether the
 * cavity has a program and whether its state is known, and how a read oven becomes the state.
 */
abstract class OvenViewModel {
    abstract val applianceId: String
    abstract val cavity: CavityPosition

    /** The oven's capabilities as last read. */
    var capabilities: Any? = null

    val state: MutableState<Any?> = mutableStateOf(null)
    val dialogState: MutableState<Any?> = mutableStateOf(OvenDialogState())

    abstract val programChecker: ProgramChecker
    abstract val unknownStateChecker: UnknownStateChecker

    abstract fun buildState(status: OvenStatus, state: OvenCavity, noProgram: Boolean, isUnknownState: Boolean): Any?

    abstract fun showError(text: String?)

    /** Whether a cavity of an oven runs no program. */
    fun interface ProgramChecker {
        fun availability(applianceId: String, cavity: OvenCavity): Boolean
    }

    /** Whether the state of an oven's cavity is unknown. */
    fun interface UnknownStateChecker {
        fun isUnknown(applianceId: String, cavity: CavityPosition): Boolean
    }
}
