package app.fendetor.data

import core.codec.Serializable

/**
 * Both properties default to null, matching the optional elements in the serializer.
 */
@Serializable
data class FendeTorSettingsResponse(
    val applianceId: String? = null,
    val details: TabletDetails? = null
)
