package app.ac.state

import wellbeing.IndicatorValue

/** The indicator of a dehumidifier as it reports it. */
data class Indicator(
    val value: IndicatorValue,
)
