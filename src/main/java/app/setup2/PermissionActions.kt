package app.setup2

/*
 * The actions of the setup flow's permission step (app.permissions.PermissionFlow).
 */

/** Bring the setup's navigation up to date with the current step. */
object NavStateFactory : SetupIntent()

/** Go on with the location part of the setup, once its permissions are settled. */
object LocationSetupAction : SetupCommand()

/** A permission was refused, and the system offers to explain why it is needed. */
object PermissionRationale : SetupEvent()

/** A permission was refused for good. */
object PermissionDenied : SetupEvent()

/** The user refused the camera permission that scanning the appliance's code needs. */
object CameraPermissionDenied : SetupEvent()

/** The user came back from the location settings without switching location on. */
object LocationEnableDeclined : SetupEvent()
