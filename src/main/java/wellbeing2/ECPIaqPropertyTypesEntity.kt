/*
 * Holds one named property with its list of datapoints; the file-level annotation sends every
 * datapoint through ECPIaqDatapointSerializer.
 */
@file:UseSerializers(ECPIaqDatapointSerializer::class)

package wellbeing2

import kotlinx.serialization.UseSerializers
import wellbeing2.ECPIaqDatapointEntity as ECPIaqDatapoint
import kotlinx.serialization.Serializable

@Serializable
data class ECPIaqPropertyTypesEntity(
    val propertyName: String,
    val dataPoints: List<ECPIaqDatapoint>,
)
