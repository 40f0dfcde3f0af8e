package app.wellbeing.rvc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keeping the default equal to the string checked in the serializer is what makes round trips omit
 * it; change both together.
 */
@Serializable
data class WellbeingGordiasLiveMapEntity(
    @SerialName("DataBase64")
    val mapDataBase64: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
) {
    // Used by the serializer: a field whose bit is not set in seen keeps its default.
    constructor(seen: Int, mapDataBase64: String?) : this(
        if ((seen and 1) == 0) "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" else mapDataBase64
    )

    companion object;
}
