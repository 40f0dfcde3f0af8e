package app.setup2

import app.auth2.AuthRepository
import app.connectivity.ApplianceWatcher
import app.connectivity.EnrolmentProviderRepository
import app.connectivity.EnrollmentManager
import app.connectivity.LogWriter
import app.logging.LogSink
import app.connectivity.ProvisioningRepository
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import appliance.config.ProvisioningConfig
import app.result2.ProvisioningLogState

/**
 * What the setup's service coroutine (ApplianceSetupCoroutine) works with, each resolved on first
 * use: the watcher of migrating appliances, the firmware enrolment, the enrolment provider (the
 * cached provisioning data), the provisioning configuration (the banner's router), the provisioning
 * log writer, the account (linked or not), the feature toggles and the analytics.
 */
class SetupViewModels2(
    val appliance: Lazy<ApplianceWatcher>,
    val network: Lazy<EnrollmentManager>,
    val wifi: Lazy<EnrolmentProviderRepository>,
    val router: Lazy<ProvisioningRepository>,
    val bluetooth: Lazy<LogSink>,
    val cloud: Lazy<AuthRepository>,
    val navigation: Lazy<FeatureToggleManager>,
    val analytics: Lazy<TrackingDispatcher>,
) {
    companion object {
        /** The same dependencies as [SetupRouteFactory] holds them (its fields are Kotlin lazies). */
        @Suppress("UNCHECKED_CAST")
        fun of(factory: SetupRouteFactory): SetupViewModels2 = SetupViewModels2(
            appliance = factory.appliance as Lazy<ApplianceWatcher>,
            network = factory.network as Lazy<EnrollmentManager>,
            wifi = factory.wifi as Lazy<EnrolmentProviderRepository>,
            router = factory.router as Lazy<ProvisioningRepository>,
            bluetooth = factory.bluetooth as Lazy<LogSink>,
            cloud = factory.cloud as Lazy<AuthRepository>,
            navigation = factory.navigation as Lazy<FeatureToggleManager>,
            analytics = factory.analytics as Lazy<TrackingDispatcher>,
        )
    }
}

/** Stops every enrolment poller that is still running. */
fun EnrollmentManager.cancelUpdates() {
    enrollmentJobs.values.forEach { it?.cancel() }
    enrollmentJobs.clear()
}

/** The provisioning configuration that the setup banner is routed by, null when there is none. */
fun ProvisioningRepository.bannerRouter(): ProvisioningConfig? = getProvisioningConfig()

/** Writes the provisioning log of the setup run so far to the log files. */
fun LogSink.writePartialLog(logEntries: ProvisioningLogState) = (this as LogWriter).writeLogs(logEntries)
