package screens

/** The searching screen, under the name the provisioning contract gives it. */
typealias HotspotSession = app.setup.SearchingScreen
