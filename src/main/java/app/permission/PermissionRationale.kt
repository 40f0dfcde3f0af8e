package app.permission

import androidx.compose.runtime.MutableState

/** Whether the permission's rationale is to be shown (the requester's [PermissionRequester.rationaleShown]). */
val PermissionRequester.shouldShowRationale: MutableState<*>
    get() = rationaleShown
