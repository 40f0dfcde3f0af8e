package dialogs

import app.alerts2.AccountAlert

/** An account alert put together field by field: its [title], [message] and button labels. */
class AccountAlertBuilder : AccountAlert {
    override var title: String = ""
    var message: String = ""
    var positiveButton: String = ""
    var negativeButton: String? = null

    override val body: String get() = message
    override val okButton: String get() = positiveButton
    override val cancelButton: String? get() = negativeButton
}
