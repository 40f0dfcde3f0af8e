package descriptors

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** A serial descriptor, under the name app/navigation4/NavigationActionLambda kind 7 gives it. */
@OptIn(SealedSerializationApi::class)
interface Descriptor : SerialDescriptor

/** The kinds of [Descriptor] it builds: an enum's element is an object. */
object DescriptorKind {
    @JvmField
    val ELEMENT: SerialKind = StructureKind.OBJECT
}

/** The descriptor named [name] of [kind] with [typeParameters] (kotlinx.serialization's buildSerialDescriptor). */
@OptIn(SealedSerializationApi::class)
fun buildDefaultDescriptor(name: String, kind: SerialKind, typeParameters: Array<Descriptor>): Descriptor =
    object : Descriptor, SerialDescriptor by buildSerialDescriptor(name, kind, *typeParameters) {}
