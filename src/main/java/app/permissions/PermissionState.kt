package app.permissions

/** Where the location permission of the sign-in sheet's map stands (SignInContent; CYCLE.md ruling 5). */
class PermissionState
