@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.appliance

import app.coldstorage.TempLevel
import app.resource.EnumNameSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The providers of lazily built values that the enums keep (their serializers), one per [kind]:
 * - 12: the serializer of [TempLevel] (a plain serializable enum: written by constant name);
 * - 28: the serializer of app.resource.ResourceKind ([EnumNameSerializer.resourceKind]);
 * - 29: the serializer of app.resource.MeasureUnit ([EnumNameSerializer.measureUnit]).
 * Other kinds are not known to this provider.
 */
class ServiceProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        12 -> createSimpleEnumSerializer("app.coldstorage.TempLevel", TempLevel.values())
        28 -> EnumNameSerializer.resourceKind()
        29 -> EnumNameSerializer.measureUnit()
        else -> throw IllegalArgumentException("ServiceProvider has no value of kind $kind")
    }
}
