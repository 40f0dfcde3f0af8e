package app.payment

import app.hex.HexCodec
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

/** The projection of [type] with [variance] (kotlin-reflect's TypeProjectionImpl, type first). */
internal fun typeProjectionOf(type: KotlinType, variance: Variance): TypeProjection =
    kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl(variance, type)

/** The kotlin-reflect descriptor helper the raw projection uses. */
internal object ReflectTypes {
    /** The built-in types of the module [parameter] is declared in. */
    fun builtInsOf(parameter: TypeParameterDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(parameter)
}

/** The value of the hex digit [c] (see HexCodec.hexDigitToInt). */
internal fun HexCodec.decodeHexDigit(c: Char): Int = hexDigitToInt(c)
