package wellbeing2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class IaqMetaDataEntity(
    val propertyTypes: List<IaqPropertyTypesEntity>
) {
    /**
     * The form IaqMetaDataEntitySerializer builds it in: [seen] flags the elements read;
     * propertyTypes is required.
     */
    constructor(seen: Int, propertyTypes: List<*>?) : this(
        propertyTypes?.filterIsInstance<IaqPropertyTypesEntity>()
            ?: throw SerializationException("Field 'propertyTypes' is required (seen $seen)"),
    )

    companion object {
        /**
         * Holds the serializer for the propertyTypes list, which is built from
         * IaqPropertyTypesEntitySerializer.
         */
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(IaqPropertyTypesEntitySerializer))

        /** The same serializers, under the name IaqMetaDataEntitySerializer reads them by. */
        val childSerializers: Array<KSerializer<*>>
            get() = serializers
    }
}
