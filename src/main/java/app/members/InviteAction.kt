package app.members

import app.householdinvite.InviteViewModel

/** Invite action of the invite content: hands its three values to the view model. [kind] is the creating lambda's number. */
class InviteAction(private val kind: Int, private val viewModel: InviteViewModel) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(action: Any?, first: Any?, second: Any?): Any? {
        viewModel.onInviteAction(action, first, second)
        return Unit
    }
}
