package app.typesapproximation

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

/**
 * A type argument being approximated: its [typeParameter] and the range [inProjection]..[outProjection]
 * it may take. It is consistent when the in-type is a subtype of the out-type.
 */
class TypeArgument(
    val typeParameter: TypeParameterDescriptor,
    val inProjection: KotlinType,
    val outProjection: KotlinType,
) {
    val isConsistent: Boolean
        get() = KotlinTypeChecker.DEFAULT.isSubtypeOf(inProjection, outProjection)
}
