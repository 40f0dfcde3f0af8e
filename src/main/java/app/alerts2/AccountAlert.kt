package app.alerts2

/**
 * A dialog about the signed-in account (duplicate account, deactivated account, sign out from all
 * devices): its title, body and button labels, already resolved to text.
 */
interface AccountAlert {
    val title: String
    val body: String
    val okButton: String

    /** Null when the alert offers no cancel button. */
    val cancelButton: String?

    /** The label of the confirming button: the OK label. */
    val confirmButtonText: String
        get() = okButton

    /** The label of the dismissing button: the cancel label, if there is one. */
    val dismissButtonText: String?
        get() = cancelButton
}
