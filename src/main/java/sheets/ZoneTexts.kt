package sheets

import app.api.Keys
import climate.ClimateState
import climate.ClimateZone
import language.LanguageService

/** The texts of the climate details sheet, built the way its fan row builds them. */
object ZoneTexts {
    /** The zone's status, or a dash while it is unknown. */
    fun zoneLabel(zone: ClimateZone, languageService: LanguageService): String =
        zone.status.ifEmpty { languageService.getString(Keys.keyOf("General_Dash")) }

    /** The zone row's caption with the zone's status, as it is read out. */
    fun zoneState(climate: ClimateState, zone: ClimateZone): String = climate.zoneCaption + ", " + zone.status

    /** The sheet's subtitle with the zone's status (or "unavailable"), as it is read out. */
    fun zoneDescription(climate: ClimateState, zone: ClimateZone, languageService: LanguageService): String =
        climate.subtitle + ", " + zone.status.ifEmpty { languageService.getString(Keys.keyOf("alttext_Unavailable")) }

    /**
     * The text of the fan speed step [speed] (its key: the step's number under FanSpeed_, a
     * placeholder); while it is unknown, a dash, or "unavailable" when the
     * text is to be read out ([forDescription]).
     */
    fun fanSpeedLabel(speed: Int?, languageService: LanguageService, forDescription: Boolean): String =
        if (speed != null) {
            languageService.getString(Keys.keyOf("FanSpeed_$speed"))
        } else {
            languageService.getString(Keys.keyOf(if (forDescription) "alttext_Unavailable" else "General_Dash"))
        }
}
