package app.appliance.ui3

/** A permission that the sign-in sheet's map asks for (SignInContent): the phone's location. */
enum class PermissionType {
    LocationPermission,
}
