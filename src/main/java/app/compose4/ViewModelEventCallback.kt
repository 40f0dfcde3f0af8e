/*
 * Turns a two-argument callback into a view model event chosen by caseIndex. Cases 0 to 5 cast a
 * string id and a value and send the matching entry or robot event. Any other index treats the
 * pair as a lifecycle owner and an event, and sends ScreenStartedEvent only on ON_START.
 */
package app.compose4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.actions2.ActionViewModel
import app.entries.EntryCommentEvent
import app.entries.EntryFlagEvent
import app.robot.MoppingMode
import cleaning.VacuumMode
import app.robot.events.MoppingModeEvent
import app.robot.events.RobotSwitchEvent
import app.robot.events.VacuumModeEvent
import app.robot.settings.RobotValueEvent
import app.screen.ScreenStartedEvent

class ViewModelEventCallback(
    val viewModel: ActionViewModel,
    val caseIndex: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?): Any {
        // Arguments that do not match the case's types throw ClassCastException. A null first
        // argument also throws, since every cast is to a non-null type.
        when (caseIndex) {
            0 -> {
                val id = first as String
                val enabled = second as Boolean
                viewModel.onEvent(EntryFlagEvent(id, enabled))
            }

            1 -> {
                val id = first as String
                val comment = second as String
                viewModel.onEvent(EntryCommentEvent(id, comment))
            }

            2 -> {
                val robotId = first as String
                val vacuumMode = second as VacuumMode
                viewModel.onEvent(VacuumModeEvent(robotId, vacuumMode))
            }

            3 -> {
                val robotId = first as String
                val moppingMode = second as MoppingMode
                viewModel.onEvent(MoppingModeEvent(robotId, moppingMode))
            }

            4 -> {
                val robotId = first as String
                val value = second as Int
                viewModel.onEvent(RobotValueEvent(robotId, value))
            }

            5 -> {
                val robotId = first as String
                val enabled = second as Boolean
                viewModel.onEvent(RobotSwitchEvent(robotId, enabled))
            }

            else -> {
                // The owner is only checked by this cast and is otherwise unused.
                first as LifecycleOwner
                val event = second as Lifecycle.Event
                // Other events, such as ON_RESUME or ON_STOP, send nothing.
                if (event == Lifecycle.Event.ON_START) {
                    viewModel.onEvent(ScreenStartedEvent)
                }
            }
        }
        // Returns Unit in every case.
        return Unit
    }
}
