/*
 * Dispatches one or two fixed actions to the view model when the suspend body runs, with the
 * actions chosen by kind. Kinds 0 to 6 each map to a specific action. Any other value, including
 * negatives, falls through to MockStartAction.
 */
package app.account

import app.R
import app.actions2.ActionViewModel
import app.appliance.location.LocationRefresh
import alexa.UnlinkingStarted
import app.account2.GetFirmwareUpdates
import app.home2.HomeApp
import app.invitation.InvitationsRequested
import app.invitation.InvitationsReset
import app.io.FileUtils
import app.map.cleaning.ReadyCommand
import app.pages.PagesRequested
import app.care.debugmenu.MockStartAction
import app.tasks.flow.TaskFlowStarted
import app.care.debugmenu.MockStartAction.instance as MockStartAction
import alexa.UnlinkingStarted.instance as UnlinkingStarted

class InitialEventEmitter(
    @JvmField val eventChannel: ActionViewModel,
    @JvmField val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> eventChannel.dispatch(GetFirmwareUpdates(null, null))
            1 -> eventChannel.dispatch(UnlinkingStarted)
            2 -> eventChannel.dispatch(LocationRefresh)
            3 -> {
                // Kind 3 resets invitations before it requests them, so the request comes after
                // the reset in dispatch order.
                eventChannel.dispatch(InvitationsReset)
                eventChannel.dispatch(InvitationsRequested)
            }
            4 -> {
                // Kind 4 reads a bundled raw resource into bytes and hands them to ReadyCommand.
                // If opening or reading the resource throws, the exception leaves invoke and
                // nothing is dispatched.
                val app = HomeApp.context()
                val stream = app.resources.openRawResource(R.raw.m8_sample_pir_map)
                val bs = FileUtils.readBytes(stream)
                eventChannel.dispatch(ReadyCommand(bs))
            }
            5 -> eventChannel.dispatch(PagesRequested)
            6 -> eventChannel.dispatch(TaskFlowStarted)
            else -> eventChannel.dispatch(MockStartAction)
        }
    }
}
