package appliance

import app.alerts.AlertEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/*
 * The serializers that the hob's hand-written PropertiesListSerializer names for its parts: each
 * is the part's own (plugin-generated) serializer under the name the list serializer gives it.
 */

/** A hob zone's reported properties. */
object HobZoneEntitySerializer : KSerializer<HobZoneEntity> by HobZoneEntity.serializer()

/** A hob module's reported properties. */
object HobModuleEntitySerializer : KSerializer<HobModuleEntity> by HobModuleEntity.serializer()

/** The hob-to-hood properties. */
object HobHoodEntitySerializer : KSerializer<HobHoodEntity> by HobHoodEntity.serializer()

/** The hob's network interface. */
object NetworkInterfaceSerializer : KSerializer<NetworkInterface> by NetworkInterface.serializer()

/**
 * The serializers of PropertiesList's elements, by the element's index, where the list serializer
 * reads them from the table (index 9: the alerts).
 */
val PropertiesList.Companion.CHILD_SERIALIZERS: Array<KSerializer<*>?>
    get() = propertiesListChildSerializers

private val propertiesListChildSerializers: Array<KSerializer<*>?> =
    arrayOfNulls<KSerializer<*>>(27).also { it[9] = ListSerializer(AlertEntity.serializer()) }
