package app.wellbeing.model

/** A timer setting: the values it starts and ends at (null or 0 when not set). */
data class TimerSetting(val startValue: Long?, val endValue: Long?)
