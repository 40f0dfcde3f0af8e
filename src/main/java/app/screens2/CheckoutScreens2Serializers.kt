package app.screens2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * A serializer that already accepts null is cast rather than wrapped, which avoids nesting one
 * nullable wrapper in another.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.makeNullable(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?> else nullable

/**
 * The serializer helpers that the generated entity serializers call by this class name
 * (`CheckoutScreens2.makeNullable(serializer)`). The screens of the same name are the top-level
 * composables of CheckoutScreens2.kt.
 */
object CheckoutScreens2 {
    /** [serializer] made to accept null, see [KSerializer.makeNullable]. */
    @JvmStatic
    fun <T : Any> makeNullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.makeNullable()

    /** The nullable form of [serializer], as kotlinx `serializer.nullable` builds it. */
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
