package app.permission

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A permission request whose answer is a [T] ([PermissionRequester] is the
 * single-permission launcher of another shape): [launchPermissionRequest] asks, and the answer
 * lands in [result].
 */
class PermissionRequester2<T>(private val request: (PermissionRequester2<T>) -> Unit) {
    var result: T? by mutableStateOf(null)

    fun launchPermissionRequest() = request(this)
}
