/*
 * Holds one snapshot of cleaning and station settings as a data class with read-only properties,
 * so changed copies go through copy() and equality compares every field.
 */
package cleaning

/**
 * The Boolean and Int fields are nullable, so null stays distinct from false or zero, while the
 * other five fields are non-null.
 */
public data class CleaningSettings(
    public val cleaningType: CleaningType,
    public val mopRoute: MopRoute,
    public val waterStationAction: Spacing,
    public val isStationCollectingDust: Boolean?,
    public val desiredSelfClean: DesiredSelfClean,
    public val autoDustCollection: Boolean?,
    public val dustCollectionFreq: Int?,
    public val autoMopWash: Boolean?,
    public val washMopWithHotWater: Boolean?,
    public val autoDetergentUsage: Boolean?,
    public val mopWashFreqType: Int?,
    public val mopWashFreqTime: Int?,
    public val autoMopDry: Boolean?,
    public val mopDryTime: Int?,
    public val carpetAvoid: Boolean?,
    public val carpetBoost: Boolean?,
    public val autoMopArmExtension: Boolean?,
    public val mopArmExtensionFreq: Int?,
    public val obstacleAvoidance: Boolean?,
    public val obstacleAvoidanceMode: ObstacleAvoidanceMode,
    public val aiRecognition: Boolean?,
    public val dirtRecognition: Boolean?,
)
