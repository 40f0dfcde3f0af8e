package app.store

/** The app store, under the name the warranty interstitial reads the app state from. */
typealias TextResourceProvider = app.viewmodel2.FlowViewModel
