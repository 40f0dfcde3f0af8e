package app.appliance22

import app.connectivity2.TrackingMarker
import app.home2.MenuOptionKindD2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The connectivity service ([TrackingMarker]) as ApplianceSetupFlow2 makes it lazily for
 * [component]: it hands each call on to the service that Koin holds (as ApplianceController's
 * lazyValue). [kind] is what asked for it.
 */
class ConfigInitializer(
    private val component: KoinComponent,
    val kind: MenuOptionKindD2,
) : TrackingMarker {

    private val service: TrackingMarker get() = component.get()

    override fun start() = service.start()

    override suspend fun refresh() = service.refresh()
}
