package accessibility

/** Builds the spoken description of a sensor reading from its value, style and level. */
interface SensorDescriber {
    fun describe(value: Any?, style: Any?, level: Any?): String
}
