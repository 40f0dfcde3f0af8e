/*
 * Maps one UI value to a climate, dehumidifier or purifier settings event for the item identified
 * by state.getUniqueId() and dispatches it through the owner. kind, fixed per instance, chooses
 * the event, the argument slot the value lands in and the type o is cast to. The wide events carry
 * one changed field per dispatch, with every other slot null.
 */
package app.cooking.ui

import app.actions2.ActionViewModel
import app.task.TaskItem
import app.dehumidifier.ChildLockStatus
import app.dehumidifier.TankFullStatus
import app.dehumidifier.DehumFanSpeed
import app.dehumidifier.TankStatus
import app.dehumidifier.DehumMode
import app.climate.OperationMode
import settings.OnOffState
import remote.FanSpeed
import app.purifier.LightMode
import app.purifier.SleepMode
import app.purifier.DisplayMode
import app.purifier.AirflowMode
import app.settings.ClimateSettingsChanged
import app.tabs.DehumSettingsChanged
import app.settings.LightModeChanged
import app.settings.SleepModeChanged
import app.settings.DisplayModeChanged
import app.settings.AirflowModeChanged
import app.settings.SetLevelCommand

internal class SettingUpdateAction(
    private val owner: ActionViewModel,
    private val state: TaskItem,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Kinds above 17 or negative reach SetLevelCommand with an Int; a mismatched argument type
        // throws ClassCastException.
        when (kind) {
            0 -> {
                // ClimateSettingsChanged takes the id then ten optional slots; kinds 0–7 fill
                // slots 2, 1, 3, 3, 8, 9, 4 and 10 in that order, and slots 5–7 are never set
                // here.
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), null, o as FanSpeed, null, null, null, null, null, null, null, null))
                return Unit
            }
            1 -> {
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), o as OperationMode, null, null, null, null, null, null, null, null, null))
                return Unit
            }
            2 -> {
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), null, null, o as Int, null, null, null, null, null, null, null))
                return Unit
            }
            3 -> {
                // Shares slot 3 with kind 2 but negates the Int, so 1 becomes -1.
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), null, null, -(o as Int), null, null, null, null, null, null, null))
                return Unit
            }
            4 -> {
                // Booleans for kinds 4–7 become OnOffState via fromBoolean.
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), null, null, null, null, null, null, null, OnOffState.fromBoolean(o as Boolean), null, null))
                return Unit
            }
            5 -> {
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), null, null, null, null, null, null, null, null, OnOffState.fromBoolean(o as Boolean), null))
                return Unit
            }
            6 -> {
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), null, null, null, OnOffState.fromBoolean(o as Boolean), null, null, null, null, null, null))
                return Unit
            }
            7 -> {
                owner.dispatch(ClimateSettingsChanged(state.getUniqueId(), null, null, null, null, null, null, null, null, null, OnOffState.fromBoolean(o as Boolean)))
                return Unit
            }
            8 -> {
                // Each dehumidifier status has its own enum, and they differ in case:
                // TankFullStatus uses ON/OFF, ChildLockStatus and TankStatus use On/Off.
                val tankFullStatus: TankFullStatus =
                    if (o as Boolean) TankFullStatus.ON else TankFullStatus.OFF
                // DehumSettingsChanged takes the id then seven optional slots; tank-full goes in
                // slot 7, child lock in 5, tank status in 6.
                owner.dispatch(
                    DehumSettingsChanged(state.getUniqueId(), null, null, null, null, null, null, tankFullStatus)
                )
                return Unit
            }
            9 -> {
                val childLockStatusForSettings: ChildLockStatus =
                    if (o as Boolean) ChildLockStatus.On else ChildLockStatus.Off
                owner.dispatch(
                    DehumSettingsChanged(state.getUniqueId(), null, null, null, null, childLockStatusForSettings, null, null)
                )
                return Unit
            }
            10 -> {
                val tankStatusForSetting: TankStatus =
                    if (o as Boolean) TankStatus.On else TankStatus.Off
                owner.dispatch(
                    DehumSettingsChanged(state.getUniqueId(), null, null, null, null, null, tankStatusForSetting, null)
                )
                return Unit
            }
            11 -> {
                // Kinds 11 and 12 cast the same DehumMode type but put it in slot 1 and slot 2
                // respectively.
                owner.dispatch(DehumSettingsChanged(state.getUniqueId(), o as DehumMode, null, null, null, null, null, null))
                return Unit
            }
            12 -> {
                owner.dispatch(DehumSettingsChanged(state.getUniqueId(), null, o as DehumMode, null, null, null, null, null))
                return Unit
            }
            13 -> {
                // Fan speed goes in slot 3; slot 4 is never set by this class.
                owner.dispatch(DehumSettingsChanged(state.getUniqueId(), null, null, o as DehumFanSpeed, null, null, null, null))
                return Unit
            }
            14 -> {
                // Kinds 14–17 send single-field purifier events that carry only the id and the
                // cast value.
                owner.dispatch(LightModeChanged(state.getUniqueId(), o as LightMode))
                return Unit
            }
            15 -> {
                owner.dispatch(SleepModeChanged(state.getUniqueId(), o as SleepMode))
                return Unit
            }
            16 -> {
                owner.dispatch(DisplayModeChanged(state.getUniqueId(), o as DisplayMode))
                return Unit
            }
            17 -> {
                owner.dispatch(AirflowModeChanged(state.getUniqueId(), o as AirflowMode))
                return Unit
            }
            else -> {
                // In the fallback branch the Int is sent unchanged as the level.
                owner.dispatch(SetLevelCommand(state.getUniqueId(), o as Int))
                return Unit
            }
        }
    }
}
