/*
 * Adapts an ActionViewModel to a (Uuid, Boolean, Boolean) callback: each call wraps the id and
 * both flags in a SetLegalItem and dispatches it.
 */
package app.about

import app.actions2.ActionViewModel
import app.account2.SetLegalItem
import app.codec.Uuid

class AccountActionHandler(
    val handler: ActionViewModel,
    val kind: Int
) : (Uuid, Boolean, Boolean) -> Unit {
    override fun invoke(id: Uuid, default1: Boolean, default2: Boolean) {
        when (kind) {
            0 -> handler.dispatch(SetLegalItem(id, default1, default2))
            else -> handler.dispatch(SetLegalItem(id, default1, default2))
        }
    }
}
