package network

/** The app's HTTP methods (app.auth.network.HttpMethod, which AuthApiClient.joinUrl takes) under the name the map remote source imports. */
typealias RequestMethod = app.auth.network.HttpMethod
