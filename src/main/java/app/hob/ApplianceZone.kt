package app.hob

/**
 * One tile of the hob's zone grid as the hob screen draws it: whether it is lit ([isActive]) and
 * heating ([isEnabled]), its top, bottom and zone icons, the level ([zoneText]) and timer
 * ([timerText], [timerIcon]) it shows, the power-slide wave ([waveImage]), its title, whether a pot
 * is missing ([noCookware]) or the zone is still hot ([hot]), one more flag of the zone
 * ([extraFlag]: alerting, or the power slide), and its [settings].
 */
data class ApplianceZone(
    val isActive: Boolean,
    val topIcon: String,
    val bottomIcon: String,
    val isEnabled: Boolean,
    val zoneIcon: String,
    val zoneText: String,
    val timerText: String,
    val timerIcon: String,
    val waveImage: String? = null,
    val titleText: String? = null,
    val noCookware: Boolean,
    val hot: Boolean,
    val extraFlag: Boolean,
    val settings: ZoneSettings,
)
