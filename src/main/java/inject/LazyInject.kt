package inject

import app.auth2.AuthRepository
import app.connectivity.ApplianceWatcher
import app.connectivity.EnrolmentProviderRepository
import app.connectivity.EnrollmentManager
import app.connectivity.LogWriter
import app.connectivity.ProvisioningRepository
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import org.koin.core.component.KoinComponent

/**
 * The lazy initializers of app.setup2.SetupRouteFactory's dependencies, told apart by [index], each
 * from [owner]'s Koin: 16 the watcher of migrating appliances, 17 the firmware enrolment, 18 the
 * enrolment provider, 19 the provisioning configuration, 20 the provisioning log writer, 21 the
 * account, 22 the feature toggles and 23 the analytics (app.setup2.SetupViewModels2 reads them so).
 * Any other index gives nothing.
 */
class LazyInject(
    private val owner: KoinComponent,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val koin = owner.getKoin()
        return when (index) {
            16 -> koin.get<ApplianceWatcher>()
            17 -> koin.get<EnrollmentManager>()
            18 -> koin.get<EnrolmentProviderRepository>()
            19 -> koin.get<ProvisioningRepository>()
            20 -> koin.get<LogWriter>()
            21 -> koin.get<AuthRepository>()
            22 -> koin.get<FeatureToggleManager>()
            23 -> koin.get<TrackingDispatcher>()
            else -> null
        }
    }
}
