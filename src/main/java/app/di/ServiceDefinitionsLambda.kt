/*
 * Creates connectivity, sync, analytics and screen objects for Koin modules that register them
 * under one shared definition class. The type is chosen by the id each definition was built with.
 * Koin calls invoke with the resolving scope; ids 0 to 29 each yield a new object, and any other
 * id throws IllegalArgumentException. Only id 24 reads another dependency from the scope.
 */
package app.di

import app.analytics.AnalyticsSession
import app.analytics.AnalyticsTracker
import app.cache.CacheStore2 as CacheStore
import app.clock.ClockProvider
import app.connectivity.BleConnector
import app.connectivity.BleScanner
import app.connectivity.DeviceDiscovery
import app.connectivity.DeviceDiscoveryCache
import app.connectivity.HotspotManager
import app.connectivity.NetworkStateObserver
import app.connectivity.NetworkStateStore
import app.connectivity.PairingManager
import app.connectivity.PairingStore
import app.connectivity.ProvisioningClient
import app.connectivity.ProvisioningSession
import app.connectivity.ProvisioningStore
import app.connectivity.SocketConnector
import app.connectivity.SocketSession
import app.connectivity.WifiConnector
import app.connectivity.WifiScanner
import app.crash.CrashReporter
import app.dashboard.DashboardViewModel
import app.diagnostics.DiagnosticsViewModel
import app.error.ErrorViewModel
import app.network.NetworkClient
import app.storage.StorageManager
import app.sync.SyncManager
import app.sync.SyncScheduler
import app.telemetry.TelemetryReporter
import locale.LocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shared definition class of the Koin modules in [ModuleLambda]: [id] is the definition's place in
 * its module, and each branch builds the type registered there.
 */
class ServiceDefinitions(@JvmField val id: Int) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * The dispatch works like DefinitionFactory's, but an id here picks from this class's own
     * table, so the same number in the two classes does not refer to the same type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (id) {
            0 -> DashboardViewModel()
            1 -> WifiScanner()
            2 -> WifiConnector()
            3 -> NetworkStateObserver()
            4 -> NetworkStateStore()
            5 -> BleConnector()
            6 -> DeviceDiscovery()
            7 -> DeviceDiscoveryCache()
            8 -> HotspotManager()
            9 -> ProvisioningClient()
            10 -> ProvisioningSession()
            11 -> ProvisioningStore()
            12 -> PairingManager()
            13 -> PairingStore()
            14 -> DiagnosticsViewModel()
            15 -> NetworkClient()
            16 -> ErrorViewModel()
            17 -> SocketConnector()
            18 -> SocketSession()
            // CacheStore is the import alias of app.cache.CacheStore2, so that is the type built.
            19 -> CacheStore()
            20 -> BleScanner()
            // An anonymous SyncManager with no members of its own; each call creates a new one.
            21 -> object : SyncManager {}
            22 -> SyncScheduler()
            23 -> TelemetryReporter()
            // The tracker's one constructor argument is resolved from the scope by its declared
            // type.
            24 -> AnalyticsTracker(scope.get())
            25 -> AnalyticsSession()
            26 -> LocaleProvider()
            27 -> ClockProvider()
            28 -> StorageManager()
            29 -> CrashReporter()
            else -> throw IllegalArgumentException("No definition $id")
        }
}
