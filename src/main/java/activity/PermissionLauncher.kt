package activity

import androidx.activity.result.ActivityResultLauncher

/** The launcher of a runtime permission's request (the permission's name goes in). */
typealias PermissionLauncher = ActivityResultLauncher<String>
