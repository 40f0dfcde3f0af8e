package app.consent.onboarding

import extensions.titleKey
import org.koin.core.context.GlobalContext
import app.flags.PollenData
import pollen.PollenRiskLevel
import pollen.PollenType
import sensor.SensorParam
import sensorcard.SensorItem
import sensorcard.SensorKind
import sensorscale.PollenScales
import app.api.TextKey

/**
 * Screen state for the pollen onboarding and consent flow. By default all features are off and
 * every pollen type is listed.
 */
data class PollenViewState(
    val isPollenOn: Boolean = false,
    val pollenData: PollenData? = null,
    val hasConsent: Boolean = false,
    val hasCompletedOnboarding: Boolean = false,
    val pollenTypes: List<PollenType> = PollenType.entries,
    val isPollenFeatureAvailable: Boolean = false,
    val isPollenTelemetryAvailable: Boolean = false,
    /** A navigation is pending: the screen goes to [destination] once, then clears this. */
    val needsProcessing: Boolean = false,
    /** The route the pending navigation goes to. */
    val destination: String = "",
    /** Whether the pending navigation returns to the appliance's expanded view. */
    val isBackToExpandedView: Boolean = false,
) {
    /** Whether the onboarding may complete: consent is given and at least one pollen type is chosen. */
    fun canCompleteOnboarding(): Boolean = hasConsent && pollenData?.pollenMap?.values?.any { it } == true

    /**
     * Converts raw pollen data into display-ready sensor items.
     */
    fun toSensorItems(): List<SensorItem>? {
        // Produces one item per entry in pollenMap, in map order. Returns null when there is no
        // pollenData, and an empty list when the map is empty.
        return pollenData?.pollenMap?.map { (type, _) ->
            val risk = pollenData.riskData[type] ?: PollenRiskLevel.LOW

            // Fetched from the global Koin container on every entry, so Koin must be started
            // before this is called.
            val sensorParam: SensorParam = GlobalContext.get().get()

            // The when has no else branch, so adding a PollenType forces every mapping below to be
            // extended.
            val icons = when (type) {
                PollenType.TREE_POLLEN -> PollenScales.tree
                PollenType.GRASS_POLLEN -> PollenScales.grass
                PollenType.WEED_POLLEN -> PollenScales.weed
            }

            val dxlTag = when (type) {
                PollenType.TREE_POLLEN -> SensorKind.PollenTree
                PollenType.GRASS_POLLEN -> SensorKind.PollenGrass
                PollenType.WEED_POLLEN -> SensorKind.PollenWeed
            }

            val text = risk.sensorLevel()

            val title = type.titleKey()

            val description = when (type) {
                PollenType.TREE_POLLEN -> TextKey.keyOf("Tree_Desc")
                PollenType.GRASS_POLLEN -> TextKey.keyOf("Grass_Desc")
                PollenType.WEED_POLLEN -> TextKey.keyOf("Weed_Desc")
            }

            val lastUpdateTime = type.titleKey()
            // Missing telemetry for a type becomes 0f, which cannot be told apart from a real zero
            // reading.
            val averageConcentration = pollenData.telemetryData[type]?.toFloat() ?: 0f
            val riskText = risk.sensorLevel()

            // Label of the scale step matching the current risk level
            val color = icons.firstOrNull { it.level == riskText }?.label
                ?: TextKey.keyOf("PlaceholderKey")

            SensorItem(
                id = dxlTag,
                thumb = 0.0f,
                index = averageConcentration,
                value = text,
                shortName = null,
                min = null,
                max = null,
                position = null,
                icons = icons,
                loading = false,
                title = title,
                description = description,
                lastUpdateTime = lastUpdateTime,
                riskTextColor = color
            )
        }
    }

    /**
     * True only with consent and at least one listed type that has data. A null pollenData counts
     * as no data.
     */
    val hasPollenData: Boolean
        get() = hasConsent && (pollenTypes.any { pollenData?.hasData(it) ?: false })
}
