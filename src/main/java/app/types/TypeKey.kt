package app.types

import kotlin.reflect.KClass

/** What a type is built from: its class, its type arguments and whether it is nullable. */
data class TypeKey(
    val klass: KClass<*>,
    val arguments: List<TypeKey> = emptyList(),
    val isNullable: Boolean = false,
)

/** A type built from its [key]. */
data class CachedType(val key: TypeKey)

/** Builds the type of [key]. */
fun createType(key: TypeKey): CachedType = CachedType(key)
