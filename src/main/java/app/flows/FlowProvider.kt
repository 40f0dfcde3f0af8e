package app.flows

import app.connectivity.ProvisioningRepository
import org.koin.core.component.KoinComponent

/**
 * Lazy initializer of a store flow's dependency, chosen by [index], resolved from the caller's
 * Koin. Only index 28 is built (app.notify.FlowFactory kind 1): the provisioning repository that
 * app.connectivity4.ConnectivityEmitter reads the provisioning config from.
 */
class FlowProvider(private val component: KoinComponent, val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        28 -> component.getKoin().get<ProvisioningRepository>()
        else -> throw IllegalArgumentException("FlowProvider has no dependency $index")
    }
}
