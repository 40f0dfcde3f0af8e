// Thin adapter: the older accompanist-permissions API (PermissionRequired, PermissionState.hasPermission), handed on to
// the served version's status API (PermissionState.status, isGranted, shouldShowRationale).
package com.google.accompanist.permissions

import androidx.compose.runtime.Composable

/** Whether the permission is granted. */
@OptIn(ExperimentalPermissionsApi::class)
val PermissionState.hasPermission: Boolean
    get() = status.isGranted

/**
 * [content] while the permission is granted; [permissionNotGrantedContent] while it is denied and
 * the app may explain why it asks; [permissionNotAvailableContent] while it is denied otherwise.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionRequired(
    permissionState: PermissionState,
    permissionNotGrantedContent: @Composable () -> Unit,
    permissionNotAvailableContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val status = permissionState.status
    when {
        status.isGranted -> content()
        status.shouldShowRationale -> permissionNotGrantedContent()
        else -> permissionNotAvailableContent()
    }
}
