package app.navigation12

import app.api.TextKey
import app.permissions.PermissionType
import app.setup.PermissionListItem

/**
 * A permission row in the order the onboarding permission step gives its parts: the title and
 * description keys, then the image token.
 */
fun PermissionListItem(
    type: PermissionType,
    granted: Boolean,
    titleKey: TextKey,
    descriptionKey: TextKey,
    imageToken: String,
): PermissionListItem = PermissionListItem(type, granted, imageToken, titleKey, descriptionKey)
