package app.platform

/** The platform's message API, under the name [app.auth.remote.AuthorizedRemoteSource] gives it. */
typealias RemoteApi = PlatformInfo
