package wellbeing2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class IaqMetaDataEntity(
    val propertyTypes: List<IaqPropertyTypesEntity>
) {
    companion object {
        /**
         * Holds the serializer for the propertyTypes list, which is built from
         * IaqPropertyTypesEntitySerializer.
         */
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(IaqPropertyTypesEntitySerializer))
    }
}
