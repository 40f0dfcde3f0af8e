package app.permissions

/** Where the location permission of the sign-in sheet's map stands (SignInContent). */
class PermissionState
