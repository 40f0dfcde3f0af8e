package permissions

import androidx.compose.runtime.State

/** The location permission: whether it was requested, whether to show a rationale, and the request. */
interface LocationPermissionState {
    val requested: State<Any?>

    fun shouldShowRationale(): Boolean

    fun launchRequest()
}
