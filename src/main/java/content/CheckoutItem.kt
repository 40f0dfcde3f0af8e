package content

import app.appliance4.RemoteStartHandler3
import app.setup.DebugProveAccessState
import app.setup.LocalOtaInProgressState

/**
 * The firmware update and debug access screens of appliance setup that RemoteStartHandler hands
 * its calls to (its command labels are kind 13, its resume labels kind 3); each is the tree's own
 * setup screen, built as RemoteStartHandler3 builds it.
 */
class CheckoutItem(val variant: Int) {
    private val setupScreens by lazy { RemoteStartHandler3(0) }

    /** The firmware update in progress on the appliance [title], with the progress [message]. */
    fun requestToken(title: String?, message: String?): LocalOtaInProgressState =
        setupScreens.localOtaState(title.orEmpty(), message.orEmpty())

    /** The firmware update in progress, with the progress text [version]. */
    fun localOtaScreen(version: String?): LocalOtaInProgressState =
        setupScreens.localOtaState("", version.orEmpty())

    /** The debug screen that proves access to the appliance [code] names, not started yet. */
    fun debugAccess(code: String?): DebugProveAccessState = DebugProveAccessState(null, false, false, code)
}
