package filters

import app.api.Keys
import app.api.TextKey
import refrigerator.WaterFilterStatus

/** The text key of a water filter's fault (placeholder: the entry's name as the code spells it). */
object FilterStatusTexts {
    fun statusText(status: WaterFilterStatus): TextKey = Keys.keyOf(status.name)
}
