package app.capabilities.cache

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.connectivity2.AssetJsonReader

// Members that CapabilitiesRepository reads under other names than the in-build classes give them.

/** The bundled asset [name].json as text; null when it can't be read (AssetJsonReader.readAssetJson). */
internal fun AssetJsonReader.readAssetJson(name: String): String? = AssetJsonReader.readAssetJson(name)

/** The appliance's type ([Appliance.type]). */
internal val Appliance.applianceType: ApplianceType get() = type
