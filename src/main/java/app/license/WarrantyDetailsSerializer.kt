package app.license

import kotlinx.serialization.KSerializer

/** The generated serializer of [WarrantyDetails], under the name the companion holders give it. */
object WarrantyDetailsSerializer : KSerializer<WarrantyDetails> by WarrantyDetails.serializer()
