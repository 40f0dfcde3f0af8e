/*
 * Defines a serializable interactive map entity and a mapper that copies an AltaRoSource into it
 * field by field. The zone and program lists are converted element by element through the from
 * functions of their element types. Every scalar field is copied unchanged.
 */
package app.interactivemap

import app.altaro.AltaRoSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName is the serial name kotlinx.serialization records for this type, so renaming
 * or moving the class does not change it. Fields absent from the input decode to empty lists or
 * null.
 */
@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.rvc_caldatia.repo.entity.interactive_map.InteractiveMapEntity")
class InteractiveMapEntity(
    val zones: List<InteractiveMapProgram> = emptyList(),
    val status: Int? = null,
    val programs: List<InteractiveMapZone> = emptyList(),
    val name: String? = null,
    val rotation: Float? = null,
    val interactiveTimeStamp: String? = null,
    val interactiveId: String? = null,
    val interactiveMapMessageUuid: String? = null,
    val interactiveAuthor: String? = null,
    val id: String? = null,
    val sequenceNumber: Int? = null,
    val timestamp: String? = null,
    val keep: Boolean? = null,
    val freeze: Boolean? = null
) {

    companion object {

        /**
         * Source zones feed zones and source programs feed programs, each mapped in order, so list
         * sizes and ordering match the source.
         */
        fun mapToEntity(source: AltaRoSource): InteractiveMapEntity {
            return InteractiveMapEntity(
                zones = source.zones.map { zone -> InteractiveMapProgram.from(zone) },
                status = source.status,
                programs = source.programs.map { program -> InteractiveMapZone.from(program) },
                name = source.name,
                rotation = source.rotation,
                interactiveTimeStamp = source.interactiveTimeStamp,
                interactiveId = source.interactiveId,
                interactiveMapMessageUuid = source.interactiveMapMessageUuid,
                interactiveAuthor = source.interactiveAuthor,
                id = source.id,
                sequenceNumber = source.sequenceNumber,
                timestamp = source.timestamp,
                keep = source.keep,
                freeze = source.freeze
            )
        }
    }
}
