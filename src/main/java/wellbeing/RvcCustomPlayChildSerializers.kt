@file:JvmName("RvcCustomPlayChildSerializers")

package wellbeing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The serializers of RvcCustomPlay's elements, by element index: 0 = persistentMapId (a string
 * that may be null), 1 = zones (a list of RvcCustomPlayZone).
 */
fun RvcCustomPlay.Companion.childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    ListSerializer(RvcCustomPlayZone.serializer()),
)
