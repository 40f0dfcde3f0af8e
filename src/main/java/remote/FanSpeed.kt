package remote

/**
 * A fan speed of an air conditioner, held as the wire string that the appliance reports and takes
 * back in commands ([value]; null when none was reported). The speeds an appliance offers come
 * from its capabilities (ModeCapabilities looks actions up under [value]); the tree names no speed
 * but [NotSet], so none is listed here.
 */
data class FanSpeed(val value: String?) {

    override fun toString(): String = value ?: ""

    companion object {
        /** No fan speed reported or chosen. */
        @JvmField
        val NotSet = FanSpeed(null)
    }
}
