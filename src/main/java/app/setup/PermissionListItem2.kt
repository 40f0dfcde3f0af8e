package app.setup

import app.api.TextKey
import app.permissions.PermissionType

/**
 * A permission row of the onboarding permission step, in the shape that step builds it (beside
 * [PermissionListItem]): the permission, whether it is granted, the keys of its
 * title and description and the token of its image.
 */
data class PermissionListItem2(
    val type: PermissionType,
    var granted: Boolean,
    val titleKey: TextKey,
    val descriptionKey: TextKey,
    val imageToken: String,
)
