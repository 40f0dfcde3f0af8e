package app.dispatch5

import app.connectivity.ProvisioningRepository
import app.connectivity2.AssetJsonReader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * ProductSetupHandler in the shape FirmwareAssetLoader reads it (CYCLE.md ruling 3): the setup's
 * repository of bundled assets, made on first use and shared (ProductSetupHandler.kt itself stays out:
 * its base, app/appliance22/ApplianceSetupFlow.kt, is another version's setup flow).
 */
open class ProductSetupHandler2 : KoinComponent {
    val assetsLazy: Lazy<ProvisioningRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProvisioningRepository(get<AssetJsonReader>()) }
}
