package app.license

import kotlinx.serialization.KSerializer

/** The generated serializer of [WarrantyLayer], under the name the companion holders give it. */
object WarrantyLayerSerializer : KSerializer<WarrantyLayer> by WarrantyLayer.serializer()
