@file:Suppress("UNCHECKED_CAST")

package routing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Thin adapter over kotlinx.serialization's own serializer lookup for parametrized classes
 * (internal there, reached through the build's friend path), under the names that the serializer
 * cache lambdas of the merged definitions (app.di.definitions.DefinitionDispatcher kinds 11, 12)
 * call. It hands on unchanged.
 */
object SheetRouter {
    /** The serializers of [types] in [module]; null where one is missing and [failOnMissing] is false. */
    fun parameterConverters(module: SerializersModule, types: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        module.serializersForParameters(types as List<KType>, failOnMissing)

    /** The serializer of [kClass] with [serializers] for its type parameters; [elementClassifier] gives an array's element class. */
    fun converterFor(kClass: AnyClass, serializers: List<KSerializer<Any?>>, elementClassifier: () -> KClassifier?): AnySerializer? =
        kClass.parametrizedSerializerOrNull(serializers, elementClassifier) as AnySerializer?
}

/** A class, as the serializer caches key their entries. */
typealias AnyClass = KClass<Any>

/** A serializer of any class, as the serializer caches hold them. */
typealias AnySerializer = KSerializer<Any>

/** The classifier of the first of [types]: an array's element class (kotlinx.serialization's `{ types[0].classifier }`; [kind] is the merge id). */
class ElementClassifier(@JvmField val kind: Int, private val types: List<*>) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
