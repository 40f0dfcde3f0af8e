package app.outdoor

/** An outdoor sensor value's state: the unit its value is shown in. */
data class OutdoorSensorState(private val unit: String) {
    fun unitLabel(): String = unit
}
