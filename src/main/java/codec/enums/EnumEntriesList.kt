@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package codec.enums

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The descriptor of an enum that has none of its own: [elementsCount] elements, one per entry
 * name (added with addElement), of kind ENUM.
 */
internal class EnumEntriesList(serialName: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, null, elementsCount) {
    override val kind: SerialKind get() = SerialKind.ENUM
}
