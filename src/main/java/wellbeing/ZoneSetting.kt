package wellbeing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property parentMapId mapId which this zone connected
 * @property zoneId zone ID
 * @property powerMode power cleaning mode for this specific zone
 * */
@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.appliance.model.ZoneSetting")
data class ZoneSetting(
    val parentMapId: String? = null,
    val zoneId: String? = null,
    val powerMode: CleaningMode
)
