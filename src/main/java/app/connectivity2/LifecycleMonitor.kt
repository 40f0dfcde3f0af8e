package app.connectivity2

/**
 * The service that the app's lifecycle starts and stops, as app.provisioning3.LifecycleEffect looks it up in Koin
 * (and then reads as the [ConnectivityMonitor]): the monitor service of [TrackingMarker], under which Koin holds the
 * connectivity monitor.
 */
typealias LifecycleMonitor = TrackingMarker
