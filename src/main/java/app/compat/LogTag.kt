package app.compat

import app.descriptors.Descriptor
import app.names.ClassEntry
import app.names.ClassName
import app.serialization.SerializerEntry
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A visitor of declarations: registers descriptors, accepts class entries, finds serializers, and
 * gives the type and annotations of what it visits.
 */
interface LogTag {
    fun register(descriptor: Descriptor)

    fun accept(name: ClassName, entry: ClassEntry)

    fun findEntry(name: ClassName): SerializerEntry?

    fun getType(): KotlinType

    fun getAnnotations(): Annotations
}
