package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** The value class queries of kotlin-reflect's descriptors, as the value class aware callers use them. */
object TypeUtilsKt {
    /** Whether [descriptor] is the underlying property of a value class. */
    @JvmStatic
    fun isUnderlyingPropertyOfValueClass(descriptor: PropertyDescriptor): Boolean =
        InlineClassesUtilsKt.isUnderlyingPropertyOfValueClass(descriptor)

    /** Whether [descriptor] is the getter of a value class's underlying property. */
    @JvmStatic
    fun isGetterOfUnderlyingProperty(descriptor: CallableMemberDescriptor): Boolean =
        InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass(descriptor)

    /** Whether a value of [type] is passed in the value class's unboxed form. */
    @JvmStatic
    fun needsValueClassFlattening(type: KotlinType): Boolean = InlineClassesUtilsKt.isValueClassType(type)

    /** Whether [descriptor] declares a value class. */
    @JvmStatic
    fun isValueClass(descriptor: DeclarationDescriptor): Boolean = InlineClassesUtilsKt.isValueClass(descriptor)

    /** Whether [type] is a value class with more than one field. */
    @JvmStatic
    fun isMultiFieldValueClass(type: KotlinType): Boolean =
        type.constructor.declarationDescriptor?.let { InlineClassesUtilsKt.isMultiFieldValueClass(it) } == true

    /** The underlying type of the value class [type], or null when it is none. */
    @JvmStatic
    fun underlyingType(type: KotlinType): KotlinType? = InlineClassesUtilsKt.unsubstitutedUnderlyingType(type)
}
