package screens

/** The fallback link alert, none where there is none, under the name the network setup screens (RemoteStartHandler) give it. */
typealias FallbackLink = app.alerts2.AccountAlert?
