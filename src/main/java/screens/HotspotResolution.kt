package screens

/** The plug-in screen, under the name the provisioning contract gives it. */
typealias HotspotResolution = app.setup.PlugInScreen
