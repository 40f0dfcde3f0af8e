/*
 * Holds nine control visibility flags, fan-speed bounds and the valid target-humidity values.
 * Every visibility defaults to Invisible, minFanSpeed to 0 and the humidity list to empty, so a
 * caller must pass only maxFanSpeed plus whatever it shows.
 */
package wellbeing

data class WellbeingPurifierTaskCapabilities(
    val targetHumidityVisibilityState: Visibility = Visibility.Invisible,
    val heatingVisibilityState: Visibility = Visibility.Invisible,
    val quietFanVisibilityState: Visibility = Visibility.Invisible,
    val galriRixVisibilityState: Visibility = Visibility.Invisible,
    val pmLeadingModeVisibilityState: Visibility = Visibility.Invisible,
    val aqiLightVisibilityState: Visibility = Visibility.Invisible,
    val ionizerVisibilityState: Visibility = Visibility.Invisible,
    val uvLightVisibilityState: Visibility = Visibility.Invisible,
    val uiLightVisibilityState: Visibility = Visibility.Invisible,
    val minFanSpeed: Int = 0,
    val maxFanSpeed: Int,
    val targetHumidityValidValues :List<Int> = emptyList()

)
