package app.websocket

import app.connectivity2.FeatureToggleManager
import app.core2.ApplicationDependencies
import app.state.CoreState
import coroutine.ApplianceRepositoryImpl
import coroutine.FederationApiFlagCache
import org.koin.core.context.GlobalContext

// What the appliance list's loader (ApplianceHeaderLoader.kt) reads and the store's state does not
// give under those names.

/** The action that asks for the appliance list, as the loader reads it: [LoadAppliances]. */
typealias ApplianceFlag = LoadAppliances

/** Whether the list is to be read afresh (not from the memory cache). */
val LoadAppliances.refresh: Boolean
    get() = forceUpdate

/** Whether the network is there: the app's service is not marked unavailable. */
class NetworkStatus(val isAvailable: Boolean)

/** Whether the app's core is ready to load the list: a user is signed in. */
class CoreReadiness(val isReady: Boolean)

/** The network's status, as the loader checks it before a load. */
val CoreState.network: NetworkStatus
    get() = NetworkStatus(!appCoreState.serviceUnavailable)

/** The core's readiness, as the loader checks it before a load. */
val CoreState.coreState: CoreReadiness
    get() = CoreReadiness(authState.userIsAuthenticated)

/** The feature flags, as the appliance list's loader reads them lazily. */
val ApplicationDependencies.navigatorLazy: Lazy<Any>
    get() = lazy { GlobalContext.get().get<FeatureToggleManager>() }

/** The cache of the federation API's flag, as the appliance list's loader reads it lazily. */
val ApplicationDependencies.analyticsLazy: Lazy<Any>
    get() = lazy { GlobalContext.get().get<FederationApiFlagCache>() }

/** The appliance list's repository (coroutine.ApplianceSource), as the loader reads it lazily. */
val ApplicationDependencies.appliancesLazy: Lazy<Any>
    get() = lazy { GlobalContext.get().get<ApplianceRepositoryImpl>() }
