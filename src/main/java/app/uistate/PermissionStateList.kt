package app.uistate

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.setup.PermissionListItem

/** The permission rows of the permission screens, as the screens keep them for recomposition. */
typealias PermissionStateList = SnapshotStateList<PermissionListItem>
