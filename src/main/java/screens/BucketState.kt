package screens

/** The no home network screen, under the name the home network source (RemoteStartHandler) gives it. */
typealias BucketState = app.setup.screens.NoNetworkScreen
