package app.dispatch5

import app.connectivity.ProvisioningRepository
import app.connectivity2.AssetJsonReader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * ProductSetupHandler in the shape FirmwareAssetLoader reads it: the setup's
 * repository of bundled assets, made on first use and shared. ProductSetupHandler.kt hands its own
 * (FirmwareAssetLoader's second constructor); its base is app/appliance22/ApplianceSetupFlow3.kt,
 * as the tree's ApplianceSetupFlow is another version's setup flow.
 */
open class ProductSetupHandler2(assets: Lazy<ProvisioningRepository>?) : KoinComponent {
    constructor() : this(null)

    /** The repository: the one [assets] hands (ProductSetupHandler's own), else made here on first use. */
    val assetsLazy: Lazy<ProvisioningRepository> = assets ?: lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProvisioningRepository(get<AssetJsonReader>()) }
}
