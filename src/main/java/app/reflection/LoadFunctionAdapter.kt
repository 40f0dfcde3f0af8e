/*
 * Exposes MemberDeserializer.loadFunction as a two-argument Kotlin function reference, so it fits
 * where a Function2 of the deserializer and a protobuf function is expected, while reporting the
 * name, owner and JVM signature of a callable reference.
 */
package app.reflection

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as FunctionDeserializer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as ProtoFunction
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoadFunctionAdapter(arity: Int) : FunctionReference(arity),
    Function2<FunctionDeserializer, ProtoFunction, Any?> {
    companion object {
        /**
         * Shared instance; arity 2 matches invoke's two parameters.
         */
        internal val instance = LoadFunctionAdapter(2)
    }
    override val name: String get() = "loadFunction"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(FunctionDeserializer::class.java)
    /**
     * This descriptor names org.jetbrains.kotlin types, which differ from the
     * kotlin.reflect.jvm.internal.impl packages imported here.
     */
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    /**
     * Typed Any? although the signature declares a SimpleFunctionDescriptor result.
     */
    override operator fun invoke(p0: FunctionDeserializer, p1: ProtoFunction): Any? =
        p0.loadFunction(p1)
}
