package app.ui11

import app.api.Keys
import app.api.TextKey
import app.connectivity2.DeviceInfoProvider
import app.permissions.PermissionType

/**
 * The texts and image of each permission the onboarding asks for. The keys and tokens are the
 * permission's name as spelled (placeholders).
 */
object PermissionTexts {
    /** The key of [type]'s title. */
    fun titleKey(type: PermissionType): TextKey = Keys.keyOf("Permission_${type.name}_Title")

    /**
     * The key of [type]'s description: the one that says why the app needs it, during onboarding
     * ([onboarding]) or elsewhere; location on a device without Bluetooth LE has its own.
     */
    fun descriptionKey(type: PermissionType, onboarding: Boolean, deviceInfoProvider: DeviceInfoProvider): TextKey {
        val context = if (onboarding) "Onboarding" else "Settings"
        val ble = if (type == PermissionType.LOCATION && !deviceInfoProvider.hasBle()) "_NoBle" else ""
        return Keys.keyOf("Permission_${type.name}_${context}_Description$ble")
    }

    /** The image token of [type]'s row (the large image during onboarding). */
    fun imageToken(type: PermissionType, onboarding: Boolean): String =
        if (onboarding) "permission_${type.name.lowercase()}_large" else "permission_${type.name.lowercase()}"
}
