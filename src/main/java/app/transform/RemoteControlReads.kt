package app.transform

import acs.AcsType
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.capabilities2.WellbeingAc
import app.screens2.AcActionPropertiesChanged
import wellbeing.RunState2

/*
 * What the remote control button of an air conditioner's card reads of the unit, and the command
 * it sends.
 */

/** Whether the unit is running. */
fun WellbeingAc.isOn(): Boolean = power == RunState2.On

/** The unit's power state as its remote control reports it. */
val WellbeingAc.remoteControlState: RunState2 get() = power

/** The unit's product family. */
val WellbeingAc.applianceType: AcsType get() = acProject()

/**
 * Sends the command that switches the unit [ac] off when it runs and on otherwise, and marks it
 * [pending] until the unit reports its new state. The command sets the unit's "power" property
 * (README: placeholders).
 */
fun ActionViewModel.dispatch(ac: WellbeingAc, pending: MutableState<Boolean>) {
    pending.value = true
    val target = if (ac.isOn()) RunState2.Off else RunState2.On
    dispatch(AcActionPropertiesChanged(ac.id, mapOf("power" to target)))
}
