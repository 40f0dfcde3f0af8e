package app.permissions

/**
 * An Android permission the app asks for while connecting or using an appliance.
 */
enum class PermissionType {
    LOCATION,
    ALWAYS_LOCATION,
    BLUETOOTH,
    NEARBY_DEVICES,
    CAMERA,
    LOCAL_NETWORK;

    companion object {
        /** [LOCATION] under the name that app.account.EventEmitter and app.appliance.ui3.SignInContent use. */
        val LocationPermission: PermissionType get() = LOCATION
    }
}
