// the plugin-internal object serializer is used directly
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Four optional capability slots, all null by default. Its serializer writes the tvoc slot under
 * the element name TVOC.
 */
@Serializable(with = WellbeingPurifierCapabilitiesEntitySerializer::class)
data class WellbeingPurifierCapabilitiesEntity(
    val humidity: WellbeingPurifierCapability? = null,
    val tvoc: WellbeingPurifierCapability? = null,
    val ionizer: WellbeingPurifierCapability? = null,
    val tasks: WellbeingPurifierCapability? = null
) {
    companion object {
        /**
         * Holds one ObjectSerializer per property, in declaration order. Each one wraps the
         * WellbeingPurifierCapability instance, so a decoded slot holds that same object, and it
         * is encoded as an empty structure. The serializer indexes this array by element index, so
         * the order must stay humidity, tvoc, ionizer, tasks.
         */
        val serializers: Array<KSerializer<WellbeingPurifierCapability>> = arrayOf(
            ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierCapability", WellbeingPurifierCapability, emptyArray()),
            ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierCapability", WellbeingPurifierCapability, emptyArray()),
            ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierCapability", WellbeingPurifierCapability, emptyArray()),
            ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierCapability", WellbeingPurifierCapability, emptyArray())
        )
    }

}
