package session

import app.wellbeing.reducer.Action2
import regions.RegionConfig

/** Applies the region configuration that the cloud gave. */
data class ApplyRegionConfig(val config: RegionConfig) : Action2
