package app.wellbeing.rvc

import kotlinx.serialization.Serializable

@Serializable
data class WellbeingGordiasProperties(
    val reported: WellbeingGordiasReported? = null,
) {
    // Used by the serializer: a field whose bit is not set in seen keeps its default.
    constructor(seen: Int, reported: WellbeingGordiasReported?) : this(
        if ((seen and 1) == 0) null else reported
    )

    companion object
}
