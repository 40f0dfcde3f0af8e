/*
 * Handles a permission request result. Variant 1 reads an ActivityResult, and any other variant
 * reads a map of per-permission outcomes. A refusal is reported through the callback, then the
 * shown permission list is always refreshed from the device.
 */
package app.about

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.setup.PermissionListItem
import app.connectivity2.DeviceInfoProvider
import app.navigation12.PermissionScreens.Companion.refreshPermissionList

class PermissionResultHandler(
    private val callback: Function1<Boolean, Unit>,
    private val permissions: SnapshotStateList<PermissionListItem>,
    private val requester: DeviceInfoProvider,
    private val variant: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (variant) {
            1 -> {
                arg as ActivityResult
                // A result code of 0 is Activity.RESULT_CANCELED. The callback is only ever given
                // false here and is never told about success.
                if (arg.resultCode == 0)
                    callback.invoke(false)
                refreshPermissionList(
                    permissions,
                    requester,
                )
            }

            else -> {
                // One false among any number of entries is enough. For example, two entries with
                // true and false report false once.
                if ((arg as Map<*, *>).values.contains(false))
                    callback.invoke(false)
                refreshPermissionList(
                    permissions,
                    requester,
                )
            }
        }
    }

}
