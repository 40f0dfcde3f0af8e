package appliance

import app.connectivity.ProvisioningRepository
import app.connectivity2.AssetJsonReader
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * The initializer of a lazily made service of a setup handler: on the first read of the lazy it
 * builds the service from the [component]'s Koin (the global Koin when the component is none).
 * [kind] names the service, as the callers use it:
 * - 27 (the assets of app.dispatch5.ProductSetupHandler): the setup's repository of bundled
 *   assets, [ProvisioningRepository], over the Koin's [AssetJsonReader] (as ProductSetupHandler2).
 */
class LazyServiceFactory<T>(private val component: Any?, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val koin = (component as? KoinComponent)?.getKoin() ?: GlobalContext.get()
        return when (kind) {
            27 -> ProvisioningRepository(koin.get<AssetJsonReader>())
            else -> throw IllegalStateException("No service joined for lazy kind $kind")
        } as T
    }
}
