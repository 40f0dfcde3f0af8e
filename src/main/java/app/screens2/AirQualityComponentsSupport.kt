package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.api.Keys
import indicator.IndicatorStyle
import theme.AppTheme
import wellbeing.LineStyle
import wellbeing.SensorType
import wellbeing.SensorValue

/** The indoor reading, rounded down to a whole number (0 where there is none). */
val SensorValue.indoorLevel: Int
    get() = value?.toInt() ?: 0

/** The outdoor reading, rounded down to a whole number (0 where there is none). */
val SensorValue.outdoorLevel: Int
    get() = unit?.toInt() ?: 0

/** The indoor reading, null where the appliance has not reported one. */
val SensorValue.indoorReading: Float?
    get() = value

/** How the reading's band is marked: dashed where the indoor line is drawn dashed. */
val SensorValue.indicator: IndicatorStyle
    get() = if (highlightStyle == LineStyle.Dashed) IndicatorStyle.Dashed else IndicatorStyle.None

/** The colour of a band's marker. */
@Composable
fun indicatorColor(indicator: IndicatorStyle): Color = when (indicator) {
    IndicatorStyle.Dashed -> AppTheme.colors.onSurface
    IndicatorStyle.None -> Color.Transparent
}

/** PM2.5, under the name the air quality rows give it. */
val SensorType.Companion.Pm25: SensorType
    get() = SensorType.PM2_5

/** A reading's value with the unit of its [type] (the card's outdoor reading is no unit). */
@Composable
fun ValueText(style: LineStyle, value: Int, unit: Float?, type: SensorType) {
    ValueText(style = style, value = value, unit = Keys.textKey(type.name), type = type)
}

/** A flag read as a call (a checkbox's `isChecked()`): the flag itself. */
internal operator fun Boolean.invoke(): Boolean = this
