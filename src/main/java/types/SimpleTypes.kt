package types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt

/** Simple types of kotlin-reflect. */
object SimpleTypes {
    /** [type] as a simple type (the lower bound of a flexible type is not taken: it must be simple). */
    @JvmStatic
    fun asSimpleType(type: KotlinType): SimpleType = TypeSubstitutionKt.asSimpleType(type)
}
