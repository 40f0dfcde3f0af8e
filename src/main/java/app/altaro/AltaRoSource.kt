package app.altaro

/**
 * An interactive map of a robot as the app holds it, the source that
 * app.interactivemap.InteractiveMapEntity.mapToEntity turns into its wire form
 * (the fields that the mapper reads, typed as the entity types them). No file gives the shape of a
 * zone or a program, so they are held as they come.
 */
data class AltaRoSource(
    val zones: List<Any?> = emptyList(),
    val status: Int? = null,
    val programs: List<Any?> = emptyList(),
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
    val freeze: Boolean? = null,
)
