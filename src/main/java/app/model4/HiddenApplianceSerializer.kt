package app.model4

import kotlinx.serialization.KSerializer

/** The generated serializer of [HiddenAppliance], under the name the companion holders give it. */
object HiddenApplianceSerializer : KSerializer<HiddenAppliance> by HiddenAppliance.serializer()
