package app.provisioning5

import app.connectivity.LogWriter
import app.connectivity.RetryProvisioningStore
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.events.OnboardingState
import app.ui10.CacheHelper
import kotlin.reflect.KClass

// What ProvisioningCoordinator reads under the names it uses.

/** Writes the onboarding status [state] of the appliance [applianceName] to the provisioning log. */
internal fun LogWriter.trackStatus(state: OnboardingState, applianceName: String) {
    logMessage("Onboarding status: $state, appliance: $applianceName")
}

/** The cache the retry store keeps the closed provisions in. */
internal val RetryProvisioningStore.storage: CacheManager
    get() = getKoin().get()

/** The store the retry store writes to (the persistent one, as it reads). */
internal val RetryProvisioningStore.scope: StorageMode
    get() = StorageMode.Persistent

/** Stores [value] under [key] in the [mode] store of this cache. */
internal fun CacheManager.putCached(mode: StorageMode, key: String, value: Any, type: KClass<*>): Boolean =
    CacheHelper.putCached(this, mode, key, value, type)

/** The network's security type, as the router QR check names it. */
internal val app.scan.pnc.ScannedWifiCredentials.security: app.scan.pnc.SecurityType?
    get() = type
