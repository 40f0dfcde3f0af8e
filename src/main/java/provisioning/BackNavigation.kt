// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

/** A header's back control: what a tap on it does. [DEFAULT] leaves going back to the screen's own handling. */
class BackNavigation(val onBack: () -> Unit) {
    companion object {
        @JvmField
        val DEFAULT = BackNavigation {}
    }
}
