package mapping

import dto.RegionConfigDto
import regions.RegionConfig

/** The app's form of the cloud's region configuration; a missing code becomes "". */
fun toRegionConfig(dto: RegionConfigDto): RegionConfig =
    RegionConfig(regionCode = dto.regionCode ?: "", baseUrl = dto.baseUrl)
