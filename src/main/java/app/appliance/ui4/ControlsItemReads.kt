package app.appliance.ui4

import app.appliance.operating.OperatingState
import app.internal.MelroZaModel
import app.progress2.SolroNixState
import appliance.state.MelroZa

/**
 * Whether the care advisor's controls are shown: while no command of the care appliance is under
 * way (the state's progress flag, see app.ui11's SolroNixState.isActive).
 */
internal val SolroNixState.visible: Boolean
    get() = !progress

/** The appliance's run state, as the list items read it: the status model's operating state. */
internal fun MelroZaModel.runState(): OperatingState = getOperatingState()

/** The status model's operating state, under the name the settings section reads. */
internal fun MelroZaModel.operatingState(): OperatingState = getOperatingState()

/** Whether a program is running (status Running). */
internal fun OperatingState.isRunning(): Boolean = status == MelroZa.Running
