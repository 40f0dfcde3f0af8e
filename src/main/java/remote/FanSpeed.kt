package remote

/**
 * A fan speed of an air conditioner, held as the wire string that the appliance reports and takes
 * back in commands ([value]; null when none was reported). The speeds an appliance offers come
 * from its capabilities (ModeCapabilities looks actions up under [value]); the tree names no speed
 * but [NotSet], so none is listed here.
 */
data class FanSpeed(val value: String?) {

    override fun toString(): String = value ?: ""

    /**
     * The key of the text that names this speed, as the favourite mappers read it
     * (app.appliance28.BasicIconMapper): placeholder, the wire value itself (no file gives the
     * speeds' texts); a speed not reported reads as a dash.
     */
    val label: app.api.TextKey get() = app.api.Keys.keyOf(value ?: "General_Dash")

    companion object {
        /** The speed of the wire value [value], as the favourite mappers parse it. */
        @JvmStatic
        fun fromValue(value: String?): FanSpeed = if (value.isNullOrEmpty()) NotSet else FanSpeed(value)

        /** No fan speed reported or chosen. */
        @JvmField
        val NotSet = FanSpeed(null)
    }
}
