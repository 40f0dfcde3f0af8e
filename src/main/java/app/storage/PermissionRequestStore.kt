package app.storage

import android.content.Context
import app.permissions.PermissionType

/**
 * Tells, across app starts, which permissions the app has already asked the user for, so the
 * setup's permission steps can tell a first refusal from a refusal after an earlier request (after
 * which only the system settings can grant it). Read from the app's private shared preferences, one
 * flag per [PermissionType]; a flag never set reads as not requested.
 */
class PermissionRequestStore(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Whether the app has asked for [type] before. */
    fun wasPermissionRequested(type: PermissionType): Boolean =
        preferences.getBoolean(keyOf(type), false)

    private fun keyOf(type: PermissionType): String = "requested_" + type.name

    private companion object {
        const val PREFERENCES_NAME = "permission_requests"
    }
}
