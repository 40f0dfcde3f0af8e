@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.connection2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The serializer of [ConnectionState] (a Java enum the plugin cannot see): a plain enum serializer
 * over the constant names, as the plugin gives an enum marked serializable without names of its own.
 */
object ConnectionStateSerializer : KSerializer<ConnectionState> by createSimpleEnumSerializer(
    "app.connection2.ConnectionState",
    ConnectionState.values(),
)
