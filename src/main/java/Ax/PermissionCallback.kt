package Ax

import androidx.activity.result.ActivityResultCallback

/**
 * The answers of the permission requests that the activities register, one behaviour per [kind]:
 * kind 23 is the secure activity's notification permission, whose answer needs nothing further
 * (the app asks once and works either way).
 */
class PermissionCallback(val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
    }
}
