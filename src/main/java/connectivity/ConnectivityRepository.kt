package connectivity

import app.setup.DebugProveAccessState
import app.setup.LocalOtaInProgressState

/**
 * The firmware update and debug access screens of an appliance setup, in the shape
 * app/appliance4/RemoteStartHandler implements: the local firmware update in progress for [version], and
 * the debug access check for [code].
 */
interface ConnectivityRepository {
    fun localOtaScreen(version: String?): LocalOtaInProgressState

    fun debugAccess(code: String?): DebugProveAccessState
}
