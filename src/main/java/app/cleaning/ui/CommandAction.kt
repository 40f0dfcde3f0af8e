/*
 * Turns a zone callback into a dispatched command: kind 0 toggles whether a zone is to be cleaned,
 * and any other kind reorders zones. It is a four-argument function object, so callers pass robot
 * id, robot name and two untyped values whose meaning follows kind. The captured arguments list is
 * forwarded as the command's recipients in both cases.
 */
package app.cleaning.ui

import app.actions2.ActionViewModel
import appliance.ZoneRvc
import app.appliance32.ReorderZoneCommand
import app.appliance32.ToggleZoneToBeCleaned

internal class CommandAction(
    private val dispatcher: ActionViewModel,
    private val arguments: List<Any?>,
    private val kind: Int,
) : (String, String?, Any?, Any?) -> Unit {
    override fun invoke(robotId: String, robotName: String?, first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // Both untyped values are cast, so a kind 0 caller must pass a ZoneRvc and a
                // Boolean; other types throw ClassCastException.
                val zone = first as ZoneRvc
                val checked = second as Boolean
                dispatcher.dispatch(
                    command = ToggleZoneToBeCleaned(
                        robotId = robotId,
                        robotName = robotName,
                        zone = zone,
                        checked = checked,
                        recipients = arguments,
                    ),
                )
            }

            else -> {
                // Here both values must be Int, used as fromIndex and toIndex in that order.
                val fromIndex = first as Int
                val toIndex = second as Int
                dispatcher.dispatch(
                    command = ReorderZoneCommand(
                        fromIndex = fromIndex,
                        toIndex = toIndex,
                        robotId = robotId,
                        robotName = robotName,
                        recipients = arguments,
                    ),
                )
            }
        }
    }
}
