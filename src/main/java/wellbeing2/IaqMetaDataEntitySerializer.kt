/*
 * Converts IaqMetaDataEntity to and from a structure with one element, propertyTypes, which is a
 * list of maps from string keys to property entities. That element's serializer is entry 0 of
 * IaqMetaDataEntity.childSerializers, and childSerializers, reading and writing all use that same
 * entry. Reading also builds a presence mask and passes the mask and the list together to the
 * entity's constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package wellbeing2

import wellbeing2.IaqPropertyTypesEntity as IaqPropertyEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object IaqMetaDataEntitySerializer : GeneratedSerializer<IaqMetaDataEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.IaqMetaDataEntity", this, 1
    ).apply {
        // Marked not optional, so the descriptor declares propertyTypes as a required element.
        addElement("propertyTypes", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IaqMetaDataEntity.childSerializers[0])

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): IaqMetaDataEntity {
        var propertyTypes: List<Map<String, IaqPropertyEntity>>? = null
        val descriptor2 = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)
        val kSerializer = IaqMetaDataEntity.childSerializers
        var i = 0
        var reading = true

        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor2)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    // Bit 0 records that propertyTypes appeared. If the key never comes, the
                    // entity is built with mask 0 and a null list.
                    i = 1 or i
                    // The cast is unchecked because the child serializer is held as a KSerializer
                    // of unknown type.
                    propertyTypes = compositeDecoder.decodeSerializableElement(
                        descriptor2, 0, kSerializer[0], propertyTypes
                    ) as List<Map<String, IaqPropertyEntity>>?
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor2)
        return IaqMetaDataEntity(i, propertyTypes)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: IaqMetaDataEntity) {
        val descriptor3 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor3)
        compositeEncoder.encodeSerializableElement(
            descriptor3, 0, IaqMetaDataEntity.childSerializers[0] as KSerializer<Any?>, value.propertyTypes
        )
        compositeEncoder.endStructure(descriptor3)
    }

}
