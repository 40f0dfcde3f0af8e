package util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The serializer that also reads and writes null (the same serializer if it already does). For the
 * element serializers that the compiled entities keep in raw arrays (KSerializer[]), whose type
 * argument Kotlin cannot see.
 */
@Suppress("UNCHECKED_CAST")
fun KSerializer<*>.makeNullable(): KSerializer<Any?> = (this as KSerializer<Any>).nullable
