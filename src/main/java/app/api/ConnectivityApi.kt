package app.api

/**
 * Gives the signed-in user's access token to the services that call the cloud (the websocket
 * service asks it before each request); the same thing as [app.auth2.AuthRepository].
 */
typealias ConnectivityApi = app.auth2.AuthRepository
