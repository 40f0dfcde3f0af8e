package app.ui11

import app.api.TextKey
import app.connectivity2.DeviceInfoProvider
import app.permissions.PermissionType

/** The icon of this permission in the permission list (FeedUi.getPermissionIcon). */
fun PermissionType.getPermissionIcon(): String = FeedUi.getPermissionIcon(this)

/** The title key of this permission in the permission list (FeedUi.getPermissionHeader). */
fun PermissionType.getPermissionHeader(isRequired: Boolean, deviceInfoService: DeviceInfoProvider): TextKey =
    FeedUi.getPermissionHeader(this, isRequired, deviceInfoService)

/** The description key of this permission in the permission list (FeedUi.getPermissionDescription). */
fun PermissionType.getPermissionDescription(isRequired: Boolean): TextKey = FeedUi.getPermissionDescription(this, isRequired)
