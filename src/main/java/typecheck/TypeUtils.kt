package typecheck

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Nullability of kotlin-reflect's types. */
object TypeUtils {
    /** Whether [type] admits null (a nullable type, or a type parameter with a nullable bound). */
    @JvmStatic
    fun isNullable(type: KotlinType): Boolean =
        kotlin.reflect.jvm.internal.impl.types.TypeUtils.isNullableType(type)
}
