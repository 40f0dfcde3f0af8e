package onboarding

/**
 * The click of the last onboarding page's button (kind 5, app.account.ComposeScreenLambda): with
 * [remoteStart] the button reads Remote_Start and starts the appliance remotely, otherwise it
 * reads Done_Button and finishes the onboarding.
 */
class FinishAction(
    private val remoteStart: Boolean,
    private val onRemoteStart: Function0<*>,
    private val onDone: Function0<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> if (remoteStart) onRemoteStart.invoke() else onDone.invoke()
        }
    }
}
