package formatting

import app.api.TextKey
import app.api.textKey

/** Writes areas as the robot screens show them: whole square metres. */
class AreaFormatter {
    /** [area] as text. */
    fun format(area: Int): String = area.toString()

    /** The text key of the area unit. */
    fun unitKey(): TextKey = textKey("Surface_AreaUnit_Value_Metric")
}
