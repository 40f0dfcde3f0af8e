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
    LOCAL_NETWORK
}
