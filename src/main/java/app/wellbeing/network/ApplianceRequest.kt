package app.wellbeing.network

import kotlinx.serialization.Serializable

/**
 * Body of a command to a robot vacuum: the command [type] ("setPreferences", "setPrivacy") with
 * the one preference or privacy setting it changes; settings it leaves alone stay null.
 */
@Serializable
data class ApplianceRequest(
    val type: String,
    val cleaningType: String? = null,
    val frequency: Int? = null,
    val frequencyType: Int? = null,
    val mopRoute: String? = null,
    val mopWashFreqTime: Int? = null,
    val mopDryTime: Int? = null,
    val autoMopWash: Boolean? = null,
    val autoMopDry: Boolean? = null,
    val washMopWithHotWater: Boolean? = null,
    val isStationCollectingDust: Boolean? = null,
    val obstacleAvoidanceMargin: String? = null,
    val obstacleAvoidance: Boolean? = null,
    val aiRecognition: Boolean? = null,
    val privacy: Boolean? = null,
    val dustCollectionFreq: Int? = null,
)
