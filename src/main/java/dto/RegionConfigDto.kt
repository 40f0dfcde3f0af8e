package dto

import kotlinx.serialization.Serializable

/** The cloud's configuration of a region, as it sends it. */
@Serializable
data class RegionConfigDto(
    val regionCode: String? = null,
    val baseUrl: String? = null,
)
