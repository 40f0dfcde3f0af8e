package screens

/** The location permission denied screen (the tertiary action), under the name the permission repository (RemoteStartHandler) gives it. */
typealias MaintenanceCleanScreen = app.setup.LocationDeniedState
